/*
 * Sends a click on its view to GuahaoOrderDetailActivity.confirmCancel.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.view.View;

class OrderDetailClickListener implements View.OnClickListener {

    final GuahaoOrderDetailActivity activity;

    OrderDetailClickListener(GuahaoOrderDetailActivity activity)
    {
        this.activity = activity;
    }     

    @Override
    public void onClick(View view) {
        activity.confirmCancel();        
    }
}
