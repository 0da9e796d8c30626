package me.garsavio.Common.Activities.Account;

import android.view.View;

/**
 * The login button: logs in with the account and password typed on the screen.
 */
class Login40LoginClickListener implements View.OnClickListener {
   final GarsavioLoginActivity40 activity;

   Login40LoginClickListener(GarsavioLoginActivity40 activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Account type 0 is the account and password login; QQ logins use type 2.
      activity.login(0, activity.mUsernameEdit.getText().toString(),
            activity.mPasswordEdit.getText().toString());
   }
}
