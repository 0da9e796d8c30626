package me.garsavio.Common.Activities.Account;

import android.view.View;

/**
 * Forwards a click to the activity's login submission.
 */
class Login40SubmitClickListener implements View.OnClickListener {
   final GarsavioLoginActivity40 activity;

   Login40SubmitClickListener(GarsavioLoginActivity40 activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.submitLogin();
   }
}
