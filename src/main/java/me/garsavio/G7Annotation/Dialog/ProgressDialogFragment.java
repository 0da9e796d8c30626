/*
 * Shows an indeterminate progress dialog with the stored message, cancelable only when a cancel
 * listener has been set.
 */
package me.garsavio.G7Annotation.Dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {
	private String message;
	private DialogInterface.OnCancelListener cancelListener = null;
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ProgressDialog progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage(message);
		progressDialog.setIndeterminate(true);
		// Without a listener, setCancelable(false) blocks back-button dismissal, so the dialog has
		// to be dismissed in code.
		if (cancelListener != null) {
			progressDialog.setCancelable(true);
			progressDialog.setOnCancelListener(cancelListener);
		} else {
			progressDialog.setCancelable(false);
		}
		return progressDialog;
	}
}
