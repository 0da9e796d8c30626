/*
 * Callback for PinCodeDialog: receives the accepted PIN, or a request to handle a forgotten PIN.
 */
package me.garsavio.Common.dialog;

public interface PinCodeListener {
	public void onPinEntered(String pin);

	public void onForgetPin();
}
