/*
 * Sends a click on the ask-via-phone button to the activity's doctors list.
 */
package me.garsavio.QDHealth.Activities.Clinic;

import android.view.View;

class ClinicProblemsAskPhoneClickListener implements View.OnClickListener {
    final ClinicProblemsActivity activity;

    ClinicProblemsAskPhoneClickListener(ClinicProblemsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openDoctorsList();
    }
}
