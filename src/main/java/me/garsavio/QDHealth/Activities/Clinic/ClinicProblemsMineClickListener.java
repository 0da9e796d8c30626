/*
 * Sends a click on the ask-problems button to the user's own problems for this hospital.
 */
package me.garsavio.QDHealth.Activities.Clinic;

import android.view.View;

class ClinicProblemsMineClickListener implements View.OnClickListener {
    final ClinicProblemsActivity activity;

    ClinicProblemsMineClickListener(ClinicProblemsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openMineProblems();
    }
}
