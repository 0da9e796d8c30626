/*
 * Dismisses the PIN dialog, then calls the listener's onForgetPin if a listener is set.
 */
package me.garsavio.Common.dialog;

import android.view.View;

class ForgetPinListener implements View.OnClickListener {
	final PinCodeDialog dialog;

	ForgetPinListener(PinCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Dismissing first means the dialog is already closing when the listener reacts.
		dialog.dismiss();
		if (dialog.listener != null) {
			dialog.listener.onForgetPin();
		}
	}
}
