/*
 * Sends a tab button click to GuahaoDepartmentHomeActivity.onTabSelected and uses the clicked
 * view's tag as the tab index.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.view.View;

class DepartmentTabClickListener implements View.OnClickListener {
                
    final GuahaoDepartmentHomeActivity activity;

    DepartmentTabClickListener(GuahaoDepartmentHomeActivity activity)
    {
        this.activity = activity;
    }    

    @Override
    public void onClick(View v) {
        // The tag has to be an Integer, because a null or other tag throws at this cast.
        int tab = (Integer) v.getTag();
        activity.onTabSelected(tab);        
    }
    
}
