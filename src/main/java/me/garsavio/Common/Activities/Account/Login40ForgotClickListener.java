/*
 * Click handler whose only effect is calling unregisterAuthReceiver on GarsavioLoginActivity40. It
 * neither finishes the activity nor navigates.
 */
package me.garsavio.Common.Activities.Account;

import android.view.View;

class Login40ForgotClickListener implements View.OnClickListener {
   final GarsavioLoginActivity40 activity;

   Login40ForgotClickListener(GarsavioLoginActivity40 activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.unregisterAuthReceiver();
   }
}
