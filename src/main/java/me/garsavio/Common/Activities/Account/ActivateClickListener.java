package me.garsavio.Common.Activities.Account;

import android.view.View;

/**
 * The activate button: sends the typed activation code.
 */
class ActivateClickListener implements View.OnClickListener {
   final ActivateActivity activity;

   ActivateClickListener(ActivateActivity activity) {
      this.activity = activity;
   }

   /**
    * Nothing is sent from here; the activity reads the code field and submits it.
    */
   @Override
   public void onClick(View v) {
      activity.submitActivationCode();
   }
}
