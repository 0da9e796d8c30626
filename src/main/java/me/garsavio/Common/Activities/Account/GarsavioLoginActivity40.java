/*
 * Login screen whose layout and three views come from the @Layout and @InjectView annotations
 * instead of findViewById. setupLayout attaches click listeners and focuses the username field.
 * injectExtras prefills username and password from the "k2" and "k3" extras.
 */
package me.garsavio.Common.Activities.Account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.annotation.Layout;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.Common.util.StringUtil;
import me.garsavio.Common.util.ViewClickBinder;
import me.garsavio.R;

@Layout(idStr = "activity_login_40")
@Route(url = "garsavio://account/login_40/")
public class GarsavioLoginActivity40 extends LoginActivity
{
    @InjectView(name = "login_edittext_username")
    protected EditText mUsernameEdit;
    @InjectView(name = "login_edittext_password")
    protected EditText mPasswordEdit;
    @InjectView(name = "login_button_login")
    protected TextView mLoginButton;

    @Override
    protected void setupLayout(Bundle bundle)
    {
        super.setupLayout(bundle);
        // The injected fields are dereferenced right after super.setupLayout, so injection must
        // have finished by then or this throws.
        this.mLoginButton.setOnClickListener(new Login40LoginClickListener(this));
        ViewClickBinder.bindUrlClick(this, R.id.forget_pass, "garsavio://account/find_password/");
        View view = findViewById(R.id.login_button_sina_login);
        // The social-login buttons may be missing from this layout; each gets a listener only if
        // found.
        if (view != null)
        {
            view.setOnClickListener(new Login40ForgotClickListener(this));
        }
        view = findViewById(R.id.login_button_qq_login);
        if (view != null)
        {
            view.setOnClickListener(new Login40SubmitClickListener(this));
        }
        this.mUsernameEdit.setFocusable(true);
        this.mUsernameEdit.setFocusableInTouchMode(true);
        this.mUsernameEdit.requestFocus();
    }

    @Override
    protected void injectExtras()
    {
        Bundle bundle1;
        String s;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            s = bundle.getString("k2");
            // Only a non-empty value replaces the field text; a missing or empty extra leaves it
            // unchanged.
            if (!StringUtil.isEmpty(s))
            {
                this.mUsernameEdit.setText(s);
            }
            s = bundle.getString("k3");
            if (!StringUtil.isEmpty(s))
            {
                this.mPasswordEdit.setText(s);
            }
        }
        bundle1 = getIntent().getExtras();
        if (bundle1 != null && bundle1.containsKey("j8"))
        {
            bundle1.getBoolean("j8");
        }
    }
}
