/*
 * Finishes ClinicTextAskPayActivity when a dialog attached to it is cancelled, so backing out of
 * that dialog also leaves the page.
 */
package me.garsavio.Common.Activities.Payment;

import android.content.DialogInterface;

class ClinicTextAskPayCancelListener implements DialogInterface.OnCancelListener {
    final ClinicTextAskPayActivity activity;

    ClinicTextAskPayCancelListener(ClinicTextAskPayActivity clinicTextAskPayActivity) {
        this.activity = clinicTextAskPayActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
