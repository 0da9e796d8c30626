/*
 * Registration screen built on LoginActivity that first tries to log in with the entered username
 * and password. validateAndRegister checks both with AccountValidator and calls login.
 * showLoginError, given a 401 ServerException, sends a RegisterRequest with the same fields
 * instead of reporting an error. onActivityResult treats request code 67 with RESULT_OK as a
 * completed login. Dialog id 1 is remapped here to the registering progress dialog.
 */
package me.garsavio.Common.Activities.Account;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.net.ServerException;
import me.garsavio.Common.api.RegisterRequest;
import me.garsavio.Common.util.AccountValidator;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.Common.util.StringUtil;
import me.garsavio.Common.util.ViewClickBinder;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.R;

@Deprecated
@Route(url = "garsavio://account/register/")
public class RegisterActivity extends LoginActivity
{
    EditText passwordEdit;
    EditText usernameEdit;

    /**
     * The username is validated before the password, so a form failing both reports only the
     * username error; neither failure shows a dialog or sends a request.
     */
    final void validateAndRegister()
    {
        if (!AccountValidator.isValidUsername(usernameEdit.getText().toString()))
        {
            Toast.makeText(this, R.string.register_username_err, 0).show();
            return;
        }
        if (!AccountValidator.isValidPassword(passwordEdit.getText().toString()))
        {
            Toast.makeText(this, R.string.register_password_err, 0).show();
            return;
        }
        // Dialog 1 is shown before login, using this class's registering text from onCreateDialog.
        showDialog(1);
        String password = passwordEdit.getText().toString();
        login(0, usernameEdit.getText().toString(), password);
    }

    @Override
    protected void setupLayout(Bundle bundle)
    {
        super.setupLayout(bundle);
        setContentView(R.layout.register_view);
        getTitleBar().setTitle(getString(R.string.register_title));
        usernameEdit = (EditText) findViewById(R.id.username);
        usernameEdit.setFocusable(true);
        usernameEdit.setFocusableInTouchMode(true);
        usernameEdit.requestFocus();
        passwordEdit = (EditText) findViewById(R.id.password);
        Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null)
        {
            String s = bundle1.getString("k2");
            if (!StringUtil.isEmpty(s))
            {
                usernameEdit.setText(s);
            }
            String s1 = bundle1.getString("k3");
            if (!StringUtil.isEmpty(s1))
            {
                passwordEdit.setText(s1);
            }
        }
        View registerButton = findViewById(R.id.register);
        getTitleBar().setRightButtonVisibility(0);
        getTitleBar().setRightButton("\u5df2\u6709\u6674\u5ddd\u8d26\u53f7", new GoToLoginClickListener(this));
        registerButton.setOnClickListener(new RegisterStepClickListener(this));
        // sina_login and tencent_login are used without a null check, so register_view must define
        // both.
        registerButton = findViewById(R.id.sina_login);
        registerButton.setOnClickListener(new RegisterDismissClickListener(this));

        registerButton = findViewById(R.id.tencent_login);
        registerButton.setOnClickListener(new RegisterSubmitClickListener(this));
        ViewClickBinder.bindUrlClick(this, R.id.agreement, "garsavio://usercenter/declare/");
        return;
    }

    @Override
    protected void showLoginError(Exception exception)
    {
        // Dialog 1 is dismissed before any registration request, so registration proceeds without
        // a progress dialog; the IllegalArgumentException from a never-shown dialog is ignored.
        try
        {
            dismissDialog(1);
        } catch (IllegalArgumentException e)
        {
        }
        if ((exception instanceof ServerException) && ((ServerException) exception).getCode() == 401)
        {
            // The fields are read again now, so text edited since the login attempt is what gets
            // registered; the callback also keeps the username.
            String password = passwordEdit.getText().toString();
            String username = usernameEdit.getText().toString();
            RegisterRequest request = new RegisterRequest(username, password, new RegisterCallback(this, username));
            request.execute(getRequestManager());
        } else
        {
            Toast.makeText(this, R.string.default_network_error, 1).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // -1 is Activity.RESULT_OK; any other request code or result goes to LoginActivity's
        // handling.
        if (requestCode == 67 && resultCode == -1)
        {
            AccountManager.getInstance(getApplicationContext()).setLoggedIn(true);
            finishLogin();
        } else
        {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected Dialog onCreateDialog(int i)
    {
        Dialog dialog;
        // Overriding id 1 changes the dialog text for every showDialog(1) on this screen,
        // including any made by LoginActivity.
        if (i == 1)
        {
            dialog = DialogFactory.createProgressDialog(this, getString(R.string.registering_hint), null);
        } else
        {
            dialog = super.onCreateDialog(i);
        }
        return dialog;
    }
}
