package me.garsavio.Common.Activities.Clinic;

import android.view.View;

/**
 * Switches between the two problem tabs, whose tags are "0" and "1".
 */
class ProblemsTabClickListener implements View.OnClickListener {
    final ClinicDoctorProblemsTabActivity activity;

    ProblemsTabClickListener(ClinicDoctorProblemsTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int i;
        // Any view other than latestView selects tab 1.
        if (view == this.activity.latestView) {
            i = 0;
        } else {
            i = 1;
        }
        this.activity.updateTabState(i);
        this.activity.tabHost.setCurrentTabByTag(i + "");
    }
}
