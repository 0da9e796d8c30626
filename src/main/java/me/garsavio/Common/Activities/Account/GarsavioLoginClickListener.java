package me.garsavio.Common.Activities.Account;

import android.view.View;

/**
 * Forwards a click to the activity's login submission; holds no state of its own.
 */
class GarsavioLoginClickListener implements View.OnClickListener {
   final GarsavioLoginActivity activity;

   GarsavioLoginClickListener(GarsavioLoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.submitLogin();
   }
}
