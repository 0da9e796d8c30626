/*
 * Abstract base for login screens. login validates the two inputs, stores them in AccountManager
 * and sends a LoginRequest. onLoginSuccess and showLoginError take a result or an exception and
 * handle each outcome. On success the result is saved, and finishLogin closes the screen and may
 * route to a follow-up URL with a bundle. Dialog id 1 is the logging-in progress dialog that login
 * shows and showLoginError dismisses.
 */
package me.garsavio.Common.Activities.Account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity40;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.cache.PatientProfileCache;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.net.ServerException;
import me.garsavio.Common.api.LoginRequest;
import me.garsavio.Common.api.LoginResult;
import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.R;

public abstract class LoginActivity40 extends CYDoctorNetworkActivity40
{
    private LoginActivity40$AuthReceiver authReceiver;
    private String loginUrl;
    /**
     * loginUrl and loginBundle start as an empty string and null; an empty loginUrl means
     * finishLogin only closes the screen.
     */
    private Bundle loginBundle;

    public LoginActivity40()
    {
        loginUrl = "";
        loginBundle = null;
    }

    /**
     * finishLogin uses only the second element; the route always comes from loginUrl, so an
     * override here can change the extras but not the target.
     */
    protected Pair getPostLoginAction()
    {
        return new Pair(loginUrl, loginBundle);
    }

    protected void login(int accountType, String username, String password)
    {
        // The username is checked first, so with both fields empty only the short username toast
        // appears; the password toast is a long one.
        if (TextUtils.isEmpty(username))
        {
            Toast.makeText(this, R.string.login_username_hint, 0).show();
        } else if (TextUtils.isEmpty(password))
        {
            Toast.makeText(this, R.string.login_password_hint, 1).show();
        } else
        {
            showDialog(1);
            AccountManager.getInstance(this).setName(username);
            AccountManager.getInstance(this).setPassword(password);
            AccountManager.getInstance(this).setAccountType(accountType);
            // Name and password are read back from AccountManager after being set, so the request
            // carries whatever it stores.
            getRequestManager().execute(new LoginRequest(AccountManager.getInstance(this).getName(),
                    AccountManager.getInstance(this).getPassword(), DeviceInfo.getInstance(this).getUniqueId(), new Login40ResultCallback(this)));
        }
    }

    protected void showLoginError(Exception exception)
    {
        try
        {
            // dismissDialog throws IllegalArgumentException when dialog 1 was never shown; that is
            // ignored so the toast still appears.
            dismissDialog(1);
        } catch (IllegalArgumentException e) {}
        // Only a ServerException with code 401 counts as bad credentials; every other exception,
        // including other server codes, shows the network-error toast.
        if ((exception instanceof ServerException) && ((ServerException) exception).getCode() == 401)
        {
            Toast.makeText(this, R.string.username_error, 1).show();
        } else
        {
            Toast.makeText(this, R.string.default_network_error, 1).show();
        }
    }

    protected void onLoginSuccess(Result result)
    {
        com.flurry.android.f.b(AccountManager.getInstance(this).getName());
        PatientProfileCache.getInstance(this).loadProfile();
        // The result value must be a LoginResult or the cast throws before anything is saved;
        // loadProfile has already been called by then.
        LoginResult loginResult = (LoginResult) result.getValue();
        AccountManager.getInstance(this).saveLoginResult(loginResult, true);
        finishLogin();
    }

    protected void finishLogin()
    {
        // finish() only schedules closing, so startActivity below still runs from this activity.
        finish();
        if (!TextUtils.isEmpty(loginUrl))
        {
            Pair postLoginAction = getPostLoginAction();
            Intent intent = Router.intentFor(this, loginUrl);
            if (intent != null)
            {
                if (postLoginAction.second != null)
                {
                    intent.putExtras((Bundle) postLoginAction.second);
                }
                startActivity(intent);
            }
        }
    }

    protected void unregisterAuthReceiver()
    {
        unregisterReceiver(authReceiver);
    }

    @Override
    protected Dialog onCreateDialog(int dialogId)
    {
        Dialog dialog = null;
        switch (dialogId)
        {
            case 1:
                dialog = DialogFactory.createProgressDialog(this, getString(R.string.loggingin_hint), null);
                break;

            default:
                dialog = super.onCreateDialog(dialogId);
                break;
        }
        return dialog;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (authReceiver != null)
        {
            unregisterAuthReceiver();
        }
    }
}
