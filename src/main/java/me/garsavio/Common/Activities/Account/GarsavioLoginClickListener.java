package me.garsavio.Common.Activities.Account;

import android.view.View;

/**
 * The QQ button: starts the activity's QQ authorization; holds no state of its own.
 */
class GarsavioLoginClickListener implements View.OnClickListener {
   final GarsavioLoginActivity activity;

   GarsavioLoginClickListener(GarsavioLoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.authorizeQQ();
   }
}
