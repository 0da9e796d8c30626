/*
 * On click, closes the activity's failDialog without finishing ClinicTextAskPayActivity, so the
 * user stays on the page.
 */
package me.garsavio.Common.Activities.Payment;

import android.view.View;

class ClinicTextAskPayDismissListener implements View.OnClickListener {
    final ClinicTextAskPayActivity activity;

    ClinicTextAskPayDismissListener(ClinicTextAskPayActivity clinicTextAskPayActivity) {
        this.activity = clinicTextAskPayActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.failDialog.dismiss();
    }
}
