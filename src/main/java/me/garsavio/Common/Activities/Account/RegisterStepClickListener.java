package me.garsavio.Common.Activities.Account;

import android.view.View;

/**
 * The register button: checks the typed account and password, then registers.
 */
class RegisterStepClickListener implements View.OnClickListener {
   final RegisterActivity activity;

   RegisterStepClickListener(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Registration is sent only if the activity's check of account and password passes.
      activity.validateAndRegister();
   }
}
