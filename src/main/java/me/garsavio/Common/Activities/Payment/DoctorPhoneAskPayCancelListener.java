/*
 * Finishes DoctorPhoneAskPayActivity when a dialog attached to it is cancelled, so cancelling that
 * dialog closes the whole page.
 */
package me.garsavio.Common.Activities.Payment;

import android.content.DialogInterface;

class DoctorPhoneAskPayCancelListener implements DialogInterface.OnCancelListener {
    final DoctorPhoneAskPayActivity activity;

    DoctorPhoneAskPayCancelListener(DoctorPhoneAskPayActivity doctorPhoneAskPayActivity) {
        this.activity = doctorPhoneAskPayActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
