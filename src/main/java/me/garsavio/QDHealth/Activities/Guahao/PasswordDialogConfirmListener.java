/*
 * Confirm handler for the password dialog of GuahaoInputPersonalInfoActivity. It reads the
 * password from the dialog's view, stores it on the cached personal info, saves the cache to file
 * and submits the registration again.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import me.garsavio.QDHealth.Data.GuahaoPersonalInfo;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.guahaodoctor.PersonalInfoCache;

class PasswordDialogConfirmListener implements DialogInterface.OnClickListener {

    final GuahaoInputPersonalInfoActivity activity;

    final View rootView;

    PasswordDialogConfirmListener(GuahaoInputPersonalInfoActivity activity, View v)
    {
        this.activity = activity;
        this.rootView = v;
    }
    
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        EditText passWordView = (EditText) rootView.findViewById(R.id.password);
        // An empty password skips saving and resubmitting.
        if (!TextUtils.isEmpty(passWordView.getText())) {
            GuahaoPersonalInfo info = (GuahaoPersonalInfo) PersonalInfoCache
                    .getInstance().getLocalData();
            info.setPassword(passWordView.getText().toString());
            PersonalInfoCache.getInstance().setLocalData(info);
            // The cache is saved to file before resubmitting, so the password is kept even if the
            // new submission fails.
            PersonalInfoCache.getInstance().saveToFile();
            activity.submitRegistration();
        }        
    }

}
