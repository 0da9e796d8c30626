package me.garsavio.Common.Activities.Account;

import android.view.View;

/**
 * The QQ button of the register screen: signs in with QQ instead of registering.
 */
class RegisterSubmitClickListener implements View.OnClickListener {
   final RegisterActivity activity;

   RegisterSubmitClickListener(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Starts QQ authorization; nothing typed on the register screen is submitted here.
      activity.authorizeQQ();
   }
}
