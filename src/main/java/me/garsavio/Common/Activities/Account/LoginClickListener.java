package me.garsavio.Common.Activities.Account;

import android.view.View;

/**
 * The login button: logs in with the account and password typed on the screen.
 */
class LoginClickListener implements View.OnClickListener {
   final GarsavioLoginActivity activity;

   LoginClickListener(GarsavioLoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // No empty-field check is made here; the raw typed text goes to loginWithCredentials.
      activity.loginWithCredentials(activity.usernameEdit.getText().toString(),
            activity.passwordEdit.getText().toString());
   }
}
