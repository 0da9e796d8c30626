/*
 * Sends a click on its view to submitRegistration, the same method PasswordDialogConfirmListener
 * calls after saving a password.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.view.View;

class PersonalInfoClickListener implements View.OnClickListener {
                
    final GuahaoInputPersonalInfoActivity activity;

    PersonalInfoClickListener(GuahaoInputPersonalInfoActivity activity)
    {
        this.activity = activity;
    }    
    
    @Override
    public void onClick(View v) {
        activity.submitRegistration();
    }
    
}
