/*
 * Fields of an order-creation reply. error is required; the others stay null or 0 when the reply
 * omits them.
 */
package me.garsavio.Common.api;

public class OrderCreationResult {
  public String clientSign;
	public String merchantId;
  public int needPay;
	public String orderId;
  public String orderTime;
  public String problemId;
	public int error;
}
