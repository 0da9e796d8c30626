/*
 * Broadcast receiver that takes the result of an external authorization flow for a LoginActivity.
 * It logs the extras, starts the next step when an access token arrives, and logs the error fields
 * when they are present.
 */
package me.garsavio.Common.Activities.Account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class LoginActivity$AuthReceiver extends BroadcastReceiver
{
    /**
     * Set once in the constructor; the progress dialog is shown on this activity.
     */
    final LoginActivity activity;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // getExtras() is used without a null check, so the broadcast must carry extras.
        Bundle authBundle = intent.getExtras();
        String rawString = authBundle.getString("raw");
        String accessToken = authBundle.getString("access_token");
        String expiresIn = authBundle.getString("expires_in");
        String errorCode = authBundle.getString("error");
        String errorMessage = authBundle.getString("error_description");
        // token values are masked so they never reach the log
        Log.i("AuthReceiver", String.format("raw: %s, access_token:%s, expires_in:%s", new Object[] {
            rawString == null ? null : "***", accessToken == null ? null : "***", expiresIn }));
        // The token and error checks are independent: an intent carrying both shows the dialog and
        // also logs the error.
        if (accessToken != null)
        {
            activity.showDialog(1);
            com.tencent.tauth.q.a(accessToken, new LoginAuthListener(this, accessToken));
        }
        if (errorCode != null)
        {
            Log.i("AuthReceiver", "\u83b7\u53d6access token\u5931\u8d25\n\u9519\u8bef\u7801: " + errorCode + "\n" + "\u9519\u8bef\u4fe1\u606f: " + errorMessage);
        }
    }

    public LoginActivity$AuthReceiver(LoginActivity activity)
    {
        this.activity = activity;
    }
}
