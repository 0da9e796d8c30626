/*
 * Receives a department's loaded registration info for GuahaoDepartmentHomeActivity, stores it on
 * the activity, shows the tab buttons and redraws the current tab so that tab can use the new
 * data.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.view.View;

import me.garsavio.QDHealth.Data.DepartmentGuahaoInfo;

class DepartmentInfoCallback implements DepartmentInfoCallback2 {
                
    final GuahaoDepartmentHomeActivity activity;

    DepartmentInfoCallback(GuahaoDepartmentHomeActivity activity)
    {
        this.activity = activity;
    }    

    @Override
    public void onDepartmentLoaded(DepartmentGuahaoInfo department) {
        activity.tabButtonsLayout.setVisibility(View.VISIBLE);
        activity.departmentInfo = department;
        activity.onTabSelected(activity.currentTab);
    }
    
}
