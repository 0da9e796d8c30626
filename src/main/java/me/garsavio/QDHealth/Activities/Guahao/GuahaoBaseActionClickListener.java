/*
 * Sends a click on its view to GuahaoBaseActivity.onConfirm.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.view.View;

class GuahaoBaseActionClickListener implements View.OnClickListener {
    
    final GuahaoBaseActivity activity;

    GuahaoBaseActionClickListener(GuahaoBaseActivity activity)
    {
        this.activity = activity;
    }    

    @Override
    public void onClick(View v) {
        activity.onConfirm();
    }
}
