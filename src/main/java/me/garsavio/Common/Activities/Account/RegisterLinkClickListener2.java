/*
 * Finishes GarsavioLoginActivity, then opens the register route. It passes along the login target
 * pair and the typed username and password.
 */
package me.garsavio.Common.Activities.Account;

import android.util.Pair;
import android.view.View;

import me.garsavio.G7Annotation.router.Router;

class RegisterLinkClickListener2 implements View.OnClickListener {
   final GarsavioLoginActivity activity;

   RegisterLinkClickListener2(GarsavioLoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // finish only schedules the close, so the edit texts can still be read below.
      activity.finish();
      Pair p = activity.getLoginTarget();
      Router.openUrl(activity, "garsavio://account/register/", new Object[]{"an_login_url", p.first, "an_login_bundle", p.second, "k2", activity.usernameEdit.getText().toString(), "k3", activity.passwordEdit.getText().toString()});
   }
}
