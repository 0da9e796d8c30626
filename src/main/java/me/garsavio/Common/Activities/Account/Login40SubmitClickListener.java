package me.garsavio.Common.Activities.Account;

import android.view.View;

/**
 * The QQ button: starts the activity's QQ authorization.
 */
class Login40SubmitClickListener implements View.OnClickListener {
   final GarsavioLoginActivity40 activity;

   Login40SubmitClickListener(GarsavioLoginActivity40 activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.authorizeQQ();
   }
}
