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
        // latestView disables its own button (state 0) and shows tab "1", the latest replies; any
        // other view disables favorsView (state 1) and shows tab "0", the most helpful.
        if (view == this.activity.latestView) {
            i = 0;
        } else {
            i = 1;
        }
        this.activity.updateTabState(i);
        this.activity.tabHost.setCurrentTabByTag((1 - i) + "");
    }
}
