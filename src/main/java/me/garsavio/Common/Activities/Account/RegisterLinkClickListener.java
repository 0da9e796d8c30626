package me.garsavio.Common.Activities.Account;

import android.view.View;

/**
 * The Weibo button of the login screen: leaves it for the third-party login screen, which keeps
 * the pending login target.
 */
class RegisterLinkClickListener implements View.OnClickListener {
   final GarsavioLoginActivity activity;

   RegisterLinkClickListener(GarsavioLoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Despite the class name, this opens third-party login rather than registration.
      activity.launchThirdPartyLogin();
   }
}
