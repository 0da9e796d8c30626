/*
 * Payment figures from an add-order reply: balance, amount still to pay and an optional order
 * number.
 */
package me.garsavio.Common.api;

public class OrderPayInfo {
	public int balance;
	public int needPay;
	public String orderNo;
}
