/*
 * Abstract base sign-in screen. login checks that both fields are filled, stores the credentials
 * in AccountManager, shows progress dialog 1 and sends a LoginRequest whose reply goes to a
 * LoginResultCallback bound to this activity. onLoginSuccess saves the LoginResult, then
 * finishLogin closes the screen and opens the post-login url read from the intent extras in
 * setupLayout. A receiver for "com.tencent.auth.BROWSER" is registered in setupLayout and removed
 * in onDestroy.
 */
package me.garsavio.Common.Activities.Account;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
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

public abstract class LoginActivity extends CYDoctorNetworkActivity
{
    /**
     * Null until registerAuthReceiver runs, and set back to null after unregistering.
     */
    private LoginActivity$AuthReceiver authReceiver;
    private String loginUrl;
    private Bundle loginBundle;

    public LoginActivity()
    {
        // While loginUrl stays empty, finishLogin only closes the screen.
        loginUrl = "";
        loginBundle = null;
    }

    protected void login(int accountType, String username, String password)
    {
        // The username is checked first, so when both fields are empty only its hint shows. No
        // request is sent in either case.
        if (TextUtils.isEmpty(username))
        {
            Toast.makeText(this, R.string.login_username_hint, 0).show();
        } else if (TextUtils.isEmpty(password))
        {
            Toast.makeText(this, R.string.login_password_hint, 1).show();
        } else
        {
            // Dialog 1 is the progress dialog built in onCreateDialog. showLoginError dismisses
            // it.
            showDialog(1);
            AccountManager.getInstance(this).setName(username);
            AccountManager.getInstance(this).setPassword(password);
            AccountManager.getInstance(this).setAccountType(accountType);
            // The request reads the name and password back from AccountManager, so it sends
            // whatever values AccountManager holds after the setters.
            getRequestManager().execute(new LoginRequest(AccountManager.getInstance(this).getName(),
                    AccountManager.getInstance(this).getPassword(), DeviceInfo.getInstance(this).getUniqueId(), new LoginResultCallback(this)));
        }
    }

    protected Pair getPostLoginAction()
    {
        // A new Pair on each call; either half may be empty or null.
        return new Pair(loginUrl, loginBundle);
    }

    /**
     * The names the screens use for getPostLoginAction: the url to open after login and its extras.
     */
    protected Pair getLoginTarget()
    {
        return getPostLoginAction();
    }

    protected Pair getLoginData()
    {
        return getPostLoginAction();
    }

    /**
     * The QQ sign-in button's action: starts the QQ authorization, whose answer reaches the
     * AuthReceiver.
     */
    protected void submitLogin()
    {
        authorizeQQ();
    }

    protected void launchThirdPartyLogin()
    {
        // The url and bundle are passed on under the same keys that setupLayout reads, so the
        // third-party screen can receive the same post-login target.
        finish();
        Pair postLoginAction = getPostLoginAction();
        Router.navigate(this, "garsavio://account/login/3party/", new Object[] {
            "c0", Integer.valueOf(1), "an_login_url", postLoginAction.first, "an_login_bundle", postLoginAction.second
        });
    }

    protected void authorizeQQ()
    {
        com.tencent.tauth.r.a(getApplicationContext(), "", "get_user_info,get_info,add_t,add_pic_t", "QQ_APP_ID", "_self", "auth://tauth.qq.com/", null, null);
    }

    @Override
    protected void setupLayout(Bundle bundle)
    {
        super.setupLayout(bundle);
        // Both keys are optional. A missing "an_login_url" gives null, which finishLogin treats
        // the same as empty.
        Bundle loginUrlExtra = getIntent().getExtras();
        if (loginUrlExtra != null)
        {
            loginUrl = loginUrlExtra.getString("an_login_url");
            loginBundle = loginUrlExtra.getBundle("an_login_bundle");
        }
        registerAuthReceiver();
    }

    protected void showLoginError(Exception e)
    {
        try
        {
            // dismissDialog throws IllegalArgumentException when dialog 1 was never shown. That
            // exception is ignored so the toast still appears.
            dismissDialog(1);
        } catch (IllegalArgumentException e1) {}
        // Only a ServerException with code 401 gets the username message. Any other failure,
        // including other server codes, gets the generic network message.
        if ((e instanceof ServerException) && ((ServerException) e).getCode() == 401)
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
        // The result value is assumed to be a LoginResult, so any other type would throw
        // ClassCastException here.
        LoginResult loginResult = (LoginResult) result.getValue();
        AccountManager.getInstance(this).saveLoginResult(loginResult, true);
        finishLogin();
    }

    protected void finishLogin()
    {
        // -1 is RESULT_OK, which tells the starting screen that login succeeded.
        setResult(-1);
        finish();
        if (!TextUtils.isEmpty(loginUrl))
        {
            Pair postLoginAction = getPostLoginAction();
            Intent intent = Router.intentFor(this, loginUrl);
            // If Router cannot resolve the url, nothing is started and the screen just closes.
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

    protected void registerAuthReceiver()
    {
        authReceiver = new LoginActivity$AuthReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.auth.BROWSER");
        // The QQ SDK answers from inside this app, which alone holds the signature permission.
        registerReceiver(authReceiver, filter, "me.garsavio.permission.QQ_AUTH", null);
    }

    protected void unregisterAuthReceiver()
    {
        if (authReceiver != null)
        {
            unregisterReceiver(authReceiver);
            // Clearing the field keeps a second call from calling unregisterReceiver again, which
            // would throw for a receiver that is no longer registered.
            authReceiver = null;
        }
    }

    @Override
    protected Dialog onCreateDialog(int dialogId)
    {
        Dialog dialog = null;
        switch (dialogId)
        {
            case 1:
                // Id 1 matches the showDialog and dismissDialog calls. Other ids fall through to
                // the base class.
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
