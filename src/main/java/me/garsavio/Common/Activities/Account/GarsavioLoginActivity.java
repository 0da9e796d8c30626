/*
 * Username-and-password login screen on top of LoginActivity. setupLayout builds the form and
 * prefills it from the launching intent's "k2" and "k3" extras. It decides from "j8" whether the
 * title bar offers registration, then calls initChatLogin and initExtraViews, which subclasses may
 * override. Clicks go to listener objects that receive this activity. loginWithCredentials
 * forwards a username and password to login.
 */
package me.garsavio.Common.Activities.Account;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import me.garsavio.Common.util.StringUtil;
import me.garsavio.Common.util.ViewClickBinder;
import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.R;

@Deprecated
@Route(url = "garsavio://account/login/")
public class GarsavioLoginActivity extends LoginActivity
{
    /**
     * Fixes the first argument of login at 0; s and s1 go through unchanged.
     */
    final void loginWithCredentials(String s, String s1)
    {
        login(0, s, s1);
    }

    protected TextView loginButton;
    protected EditText usernameEdit;
    protected EditText passwordEdit;

    /**
     * Always false here, whatever the stored account state.
     */
    @Override
    protected boolean isLoggedIn()
    {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void setupLayout(Bundle bundle)
    {
        super.setupLayout(bundle);
        setContentView(R.layout.yuer_view_login);
        loginButton = (TextView) findViewById(R.id.login);
        loginButton.setOnClickListener(new LoginClickListener(this));
        ViewClickBinder.bindUrlClick(this, R.id.forget_pass, "garsavio://account/find_password/");
        View view = findViewById(R.id.sina_login);
        // Both social buttons are optional in the layout, so each is null-checked before a
        // listener is set.
        if (view != null)
        {
            view.setOnClickListener(new RegisterLinkClickListener(this));
        }
        view = findViewById(R.id.tencent_login);
        if (view != null)
        {
            view.setOnClickListener(new GarsavioLoginClickListener(this));
        }
        usernameEdit = (EditText) findViewById(R.id.username);
        usernameEdit.setFocusable(true);
        usernameEdit.setFocusableInTouchMode(true);
        usernameEdit.requestFocus();
        passwordEdit = (EditText) findViewById(R.id.password);
        usernameEdit.requestFocus();
        Bundle bundle1 = getIntent().getExtras();
        // Extras may be absent. Each value is applied only when non-empty, so a blank "k2" leaves
        // the field as the layout defines it.
        if (bundle1 != null)
        {
            String s = bundle1.getString("k2");
            if (!StringUtil.isEmpty(s))
            {
                usernameEdit.setText(s);
            }
            s = bundle1.getString("k3");
            if (!StringUtil.isEmpty(s))
            {
                passwordEdit.setText(s);
            }
        }
        getTitleBar().setTitle(getString(R.string.garsavio_account_login));
        // The bundle parameter is reused for the extras; super.setupLayout has already received
        // the original.
        bundle = getIntent().getExtras();
        boolean show_register_entrance = true;
        // The register entrance shows unless "j8" is present and true: no extras or j8=false keep
        // it, and j8=true hides it.
        if (bundle != null && bundle.containsKey("j8"))
        {
            show_register_entrance = !bundle.getBoolean("j8");
        }
        if (show_register_entrance)
        {
            getTitleBar().setRightButtonVisibility(0);
            getTitleBar().setRightButton("\u6ce8\u518c\u6674\u5ddd\u8d26\u53f7", new RegisterLinkClickListener2(this));
        }
        // Called after all views are wired, so an override that does nothing leaves its button
        // hidden but still holding a listener.
        initChatLogin();
        initExtraViews();
        return;
    }

    /**
     * Shows the QQ sign-in button (hidden in the layout); a screen that offers none overrides this
     * with nothing.
     */
    protected void initChatLogin()
    {
        View view = findViewById(R.id.tencent_login);
        if (view != null)
        {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the Weibo button (hidden in the layout); a screen that offers none overrides this with
     * nothing.
     */
    protected void initExtraViews()
    {
        View view = findViewById(R.id.sina_login);
        if (view != null)
        {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The register link under the login form: the same as the title bar's register button.
     */
    @ClickBinding(names = "login_register_btn")
    public void gotoRegister(View view)
    {
        new RegisterLinkClickListener2(this).onClick(view);
    }
}
