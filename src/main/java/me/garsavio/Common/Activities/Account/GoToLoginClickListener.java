package me.garsavio.Common.Activities.Account;

import android.util.Pair;
import android.view.View;

import me.garsavio.G7Annotation.router.Router;

/**
 * "Already have an account": leaves registration for the login screen, passing along the pending
 * login target and whatever the user already typed.
 */
class GoToLoginClickListener implements View.OnClickListener {
   final RegisterActivity activity;

   GoToLoginClickListener(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // finish() only marks the screen to close, so its fields can still be read for the extras
      // below.
      activity.finish();
      Pair p = activity.getLoginTarget();
      // k2 and k3 carry the account and password as typed over to the login screen.
      Router.openUrl(activity, "garsavio://account/login/", new Object[]{"an_login_url", p.first, "an_login_bundle", p.second, "k2", activity.usernameEdit.getText().toString(), "k3", activity.passwordEdit.getText().toString()});
   }
}
