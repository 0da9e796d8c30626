/*
 * Sends a click on its view to GuahaoBaseActivity.showTimePicker.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.view.View;

class GuahaoBaseSecondaryClickListener implements View.OnClickListener {

    final GuahaoBaseActivity activity;
    
    GuahaoBaseSecondaryClickListener(GuahaoBaseActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.showTimePicker();
    }

}
