/*
 * Sends a click on the title-bar button to the activity's doctors list.
 */
package me.garsavio.QDHealth.Activities.Clinic;

import android.view.View;

class ClinicProblemsDoctorsClickListener implements View.OnClickListener {
    final ClinicProblemsActivity activity;

    ClinicProblemsDoctorsClickListener(ClinicProblemsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openDoctorsList();
    }
}
