/*
 * Ends GuahaoProfileVerifyPasswordActivity with RESULT_OK when the success dialog's button is
 * clicked. This returns to whichever screen opened it for a result.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.app.Activity;
import android.content.DialogInterface;

class ProfileVerifySuccessListener implements DialogInterface.OnClickListener {

    final GuahaoProfileVerifyPasswordActivity activity;
    
    ProfileVerifySuccessListener(GuahaoProfileVerifyPasswordActivity activity)
    {
        this.activity = activity;
    }
    

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
