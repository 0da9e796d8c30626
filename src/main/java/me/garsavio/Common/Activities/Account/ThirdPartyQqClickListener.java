package me.garsavio.Common.Activities.Account;

import android.view.View;

/**
 * The QQ button of the third-party login screen.
 */
class ThirdPartyQqClickListener implements View.OnClickListener {
   final ThirdPartyLoginActivity activity;

   ThirdPartyQqClickListener(ThirdPartyLoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // The answer comes back through AuthReceiver and logs in with account type 2.
      activity.authorizeQQ();
   }
}
