/*
 * Holds the outcome of an order cancellation: a success flag and failure text.
 */
package me.garsavio.QDHealth.guahao;

public class CancelOrderResult {

	public boolean success;
	public String failureMsg;
	
	public CancelOrderResult(){
		success = false;
		failureMsg = "";
	}
}
