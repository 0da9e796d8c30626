/*
 * Calls stopRecorder on the RecordButton whenever its dialog is dismissed, however it was closed.
 */
package me.garsavio.Common.View;

import android.content.DialogInterface;

class RecordDismissListener implements DialogInterface.OnDismissListener {
	final RecordButton button;

	RecordDismissListener(RecordButton me) {
		this.button = me;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		button.stopRecorder();
	}
}
