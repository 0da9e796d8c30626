/*
 * Turns the verify reply of GuahaoProfileVerifyPasswordActivity into the next step. Codes 1 and 3
 * save the password through onPasswordVerified. Code 2 shows the password input tip, code 4 shows
 * the forbidden dialog, and a request error shows the password error dialog.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.guahao.VerifyIdentityResult;

class ProfileVerifyPasswordCallback implements RequestListener {

    final GuahaoProfileVerifyPasswordActivity activity;

    ProfileVerifyPasswordCallback(GuahaoProfileVerifyPasswordActivity activity)
    {
        this.activity = activity;
    }
    
    

    @Override
    public void onError(ApiRequest request, Exception e) {
        // A network failure reuses the wrong-password title and message.
        activity.showDialog2(R.string.guahao_profile_password_error_title,
                             R.string.guahao_profile_password_error_msg,
                             null);
    }

    @Override
    public void onResult(ApiRequest request, Result result) {
        VerifyIdentityResult verifyResult = (VerifyIdentityResult) result.getValue();
        // Codes outside 1 to 4 change nothing. Code 3 is handled like 1 here, just as
        // ProfileEditCallback sends both to the profile display.
        switch (verifyResult.getSuccess()) {
            case 1:
            case 3:
                activity.onPasswordVerified();
                break;
            case 2:
                activity.showDialog2(R.string.guahao_profile_password_error_title,
                                     R.string.guahao_password_input_tip,
                                     null);
                break;
                             
            case 4:
                activity.showDialog2(R.string.guahao_profile_identiry_no_forbid_title,
                                     R.string.guahao_profile_identiry_no_forbid_msg,
                                     null);
                break;
        }        
    }
    
}
