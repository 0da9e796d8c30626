/*
 * When a department refresh completes, moves the activity to tab 0 while keeping its remembered
 * tab index, hides the tab buttons and refreshes the doctors list.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.view.View;

class DepartmentRefreshCallback implements CompletionCallback {

    final GuahaoDepartmentHomeActivity activity;

    DepartmentRefreshCallback(GuahaoDepartmentHomeActivity activity)
    {
        this.activity = activity;
    }
    
    
    
    @Override
    public void onCompleted() {
        // switch to the first tab but keep the previously selected index
        int tab = activity.currentTab;
        activity.onTabSelected(0);
        activity.currentTab = tab;
        activity.tabButtonsLayout.setVisibility(View.GONE);
        activity.doctorsActivity.refresh();
    }    
    
}
