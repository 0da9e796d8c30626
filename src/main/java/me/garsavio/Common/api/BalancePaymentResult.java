/*
 * Outcome of a balance payment: a success flag and an optional server message.
 */
package me.garsavio.Common.api;

public class BalancePaymentResult {
	public boolean success;
	public String message;
}
