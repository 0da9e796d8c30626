package me.garsavio.Common.Activities.Account;

import android.view.View;

/**
 * The "ask again" button: has a new activation code sent.
 */
class ResendCodeClickListener implements View.OnClickListener {
   final ActivateActivity activity;

   ResendCodeClickListener(ActivateActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // CountdownHandler disables this button while the wait runs.
      activity.resendActivationCode();
   }
}
