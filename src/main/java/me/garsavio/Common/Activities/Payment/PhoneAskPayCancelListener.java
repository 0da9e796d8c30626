/*
 * Finishes the phone-ask pay activity when its dialog is cancelled, so backing out of the dialog
 * also leaves the screen.
 */
package me.garsavio.Common.Activities.Payment;

import android.content.DialogInterface;

class PhoneAskPayCancelListener implements DialogInterface.OnCancelListener {
	final DoctorPhoneAskPayActivity361 activity;

	PhoneAskPayCancelListener(DoctorPhoneAskPayActivity361 activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		this.activity.finish();
	}
}
