package me.garsavio.Common.Activities.Account;

import android.view.View;

/**
 * The Weibo button of the register screen: closes it and opens the third-party login screen with
 * the pending login target.
 */
class RegisterDismissClickListener implements View.OnClickListener {
   final RegisterActivity activity;

   RegisterDismissClickListener(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // The same action as the login screen's Weibo button: both leave for third-party login.
      activity.launchThirdPartyLogin();
   }
}
