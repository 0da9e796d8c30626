/*
 * Submit button handler for InputInviteCodeActivity. Validation and sending live in the activity,
 * so this class keeps only the activity reference.
 */
package me.garsavio.Common.Activities.Account;

import android.view.View;

/**
 * Forwards a click to the activity's submitInviteCode step.
 */
class InviteCodeSubmitClickListener implements View.OnClickListener {
   final InputInviteCodeActivity activity;

   InviteCodeSubmitClickListener(InputInviteCodeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.submitInviteCode();
   }
}
