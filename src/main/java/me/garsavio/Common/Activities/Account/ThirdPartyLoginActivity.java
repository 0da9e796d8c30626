package me.garsavio.Common.Activities.Account;

import android.os.Bundle;
import android.view.View;

import me.garsavio.G7Annotation.router.Route;
import me.garsavio.R;

/**
 * Login through a partner site's account (opened by launchThirdPartyLogin with the pending login
 * target, which LoginActivity keeps). Its button starts the QQ authorization, whose answer the
 * AuthReceiver turns into a login of account type 2.
 */
@Route(url = "garsavio://account/login/3party/")
public class ThirdPartyLoginActivity extends LoginActivity
{
    /**
     * Always false, so this screen never counts as logged in.
     */
    @Override
    protected boolean isLoggedIn()
    {
        return false;
    }

    @Override
    protected void setupLayout(Bundle bundle)
    {
        // The base setup runs first; the setContentView below then replaces any content view it
        // set.
        super.setupLayout(bundle);
        setContentView(R.layout.third_party_login_view);
        getTitleBar().setTitle(getString(R.string.third_party_login));
        View view = findViewById(R.id.tencent_login);
        // The layout must contain tencent_login, or this line throws NullPointerException.
        view.setOnClickListener(new ThirdPartyQqClickListener(this));
    }
}
