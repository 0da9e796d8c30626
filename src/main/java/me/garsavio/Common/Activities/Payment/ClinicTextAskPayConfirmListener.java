/*
 * On click, finishes ClinicTextAskPayActivity with result code 1, which a caller that started it
 * for a result receives.
 */
package me.garsavio.Common.Activities.Payment;

import android.view.View;

class ClinicTextAskPayConfirmListener implements View.OnClickListener {
    final ClinicTextAskPayActivity activity;

    ClinicTextAskPayConfirmListener(ClinicTextAskPayActivity clinicTextAskPayActivity) {
        this.activity = clinicTextAskPayActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setResult(1);
        this.activity.finish();
    }
}
