/*
 * Holds the order number that AddBalanceOrderRequest reads from "order_no".
 */
package me.garsavio.Common.api;

public class OrderInfo2 {
	
	/* 订单号 */
	public String orderNo;
}
