/*
 * Finishes the clinic remark activity whenever the dialog this listener is set on is cancelled,
 * for instance with the back key.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.DialogInterface;

class ClinicRemarkCancelListener implements DialogInterface.OnCancelListener{

	final ClinicRemarkActivity activity;

	ClinicRemarkCancelListener(final ClinicRemarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		this.activity.finish();
	}

}
