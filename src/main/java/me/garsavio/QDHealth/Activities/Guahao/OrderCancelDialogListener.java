/*
 * Confirm button of the cancel prompt on the order detail screen: it closes the prompt, then
 * starts the cancellation through cancelOrder.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.content.DialogInterface;

class OrderCancelDialogListener implements DialogInterface.OnClickListener {

    final GuahaoOrderDetailActivity activity;

    OrderCancelDialogListener(GuahaoOrderDetailActivity activity)
    {
        this.activity = activity;
    }     


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();  
        activity.cancelOrder();
    }    
    
}
