/*
 * Handles the reply to a registration submitted from GuahaoInputPersonalInfoActivity. Dialog 36769
 * is dismissed first on both paths. A null GuahaoDetail gives a failure toast. A result message
 * with code 3 opens the password dialog, and any other message is shown as a toast. No message
 * opens the order detail.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.text.TextUtils;
import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.Data.GuahaoDetail;
import me.garsavio.QDHealth.R;

class PersonalInfoSubmitCallback implements RequestListener {
                
    final GuahaoInputPersonalInfoActivity activity;

    PersonalInfoSubmitCallback(GuahaoInputPersonalInfoActivity activity)
    {
        this.activity = activity;
    }    

    @Override
    public void onError(ApiRequest arg2, Exception arg3) {
        try {
            activity.dismissDialog(36769);
        } catch (Exception e) { 
        }

        Toast.makeText(activity, R.string.default_network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResult(ApiRequest arg2, Result result) {
        
        try {
            activity.dismissDialog(36769);
        } catch (Exception e) {
        }
        
        GuahaoDetail detail = (GuahaoDetail) result.getValue();

        if (detail == null) {
            Toast.makeText(activity, "挂号失败", Toast.LENGTH_SHORT).show();
        } else {

            String message = detail.getResultMessage();
            if (!TextUtils.isEmpty(message)) {
                // Code 3 is checked only when a message is present. With an empty message, the
                // order detail opens whatever the code is.
                if (detail.getResultCode() == 3)
                {
                    activity.showPasswordDialog();
                }
                else
                { 
                    Toast.makeText(activity, detail.getResultMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                activity.openOrderDetail(detail);

            }
        }        
    }

}
