/*
 * Finishes GuahaoBaseActivity when its dialog is cancelled, so cancelling that dialog also leaves
 * the screen.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.content.DialogInterface;

class GuahaoBaseCancelListener implements DialogInterface.OnCancelListener {
                
    final GuahaoBaseActivity activity;
    
    GuahaoBaseCancelListener(GuahaoBaseActivity activity)
    {
        this.activity = activity;
    }    

    @Override
    public void onCancel(DialogInterface dlg) {
        activity.finish();
    }
   
}
