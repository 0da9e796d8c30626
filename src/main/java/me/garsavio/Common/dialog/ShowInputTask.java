/*
 * Posted by PinCodeDialog with a short delay to bring up the keyboard for its input view.
 */
package me.garsavio.Common.dialog;

class ShowInputTask implements Runnable {
	final PinCodeDialog dialog;

	ShowInputTask(PinCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		this.dialog.inputView.showKeyboard();
	}
}
