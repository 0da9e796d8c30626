/*
 * Click handler that closes GarsavioLoginActivity40 by finishing it. It keeps no state beyond the
 * activity reference.
 */
package me.garsavio.Common.Activities.Account;

import android.view.View;

class Login40FinishClickListener implements View.OnClickListener {
   final GarsavioLoginActivity40 activity;

   Login40FinishClickListener(GarsavioLoginActivity40 activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.finish();
   }
}
