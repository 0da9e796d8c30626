/*
 * Login screen that sets title bar mode 4, drops the base chat login and extra views, and sends
 * the register button to the register URL.
 */
package me.garsavio.QDHealth.Activities.Account;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.QDHealth.R;

public class GarsavioLoginActivity extends me.garsavio.Common.Activities.Account.GarsavioLoginActivity {

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        getTitleBar().setMode(4);
    }

    /**
     * finish() only asks for the screen to close, so this activity still serves as the context for
     * openUrl. The extras go as key/value pairs: both halves of the login data, plus the typed
     * username under k2 and the password under k3.
     */
    @ClickBinding(ids = R.id.login_register_btn)
    public void gotoRegister(View v) {

        this.finish();
        Pair data = getLoginData();
        Router.openUrl(this, "garsavio://account/register/", "an_login_url",
                data.first, "an_login_bundle", data.second, "k2", usernameEdit
                        .getText().toString(), "k3", passwordEdit.getText()
                        .toString());
    }

    /**
     * These empty overrides keep the base class setup for these parts from running.
     */
    @Override
    protected void initChatLogin() {
    }

    @Override
    protected void initExtraViews() {
    }

}
