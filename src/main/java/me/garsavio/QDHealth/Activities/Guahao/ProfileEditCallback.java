/*
 * Handles the identity check reply for GuahaoProfileEditActivity by its success code. Codes 1 and
 * 3 open the profile display. Code 2 opens GuahaoProfileVerifyPasswordActivity for a result with
 * request code 123. Code 4 shows the forbidden message, and a request error shows a short toast.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.guahao.VerifyIdentityResult;

class ProfileEditCallback implements RequestListener {

    final GuahaoProfileEditActivity activity;
    
    ProfileEditCallback(GuahaoProfileEditActivity activity)
    {
        this.activity = activity;
    }
    
    
    @Override
    public void onError(ApiRequest arg2, Exception arg3) {
        activity.showShortToast("verify failed");        
    }

    @Override
    public void onResult(ApiRequest arg2, Result result) {
        VerifyIdentityResult verifyInfo = (VerifyIdentityResult) result.getValue();
        // Codes outside 1 to 4 leave the screen unchanged.
        switch (verifyInfo.getSuccess()) {
            case 1:
                activity.openProfileShow();
                break;
                
            case 2:
                // After a passing check, the verify screen returns RESULT_OK through
                // ProfileVerifySuccessListener.
                ActivityLauncher.openForResult(activity, 123,
                        GuahaoProfileVerifyPasswordActivity.class, new Object[0]);
                break;
                
            case 3:
                activity.openProfileShow();
                break;
                
            case 4:
                activity.showShortToastRes(R.string.guahao_profile_identiry_no_forbid_msg);
                break;
        }
    }
    
}
