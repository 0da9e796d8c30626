/*
 * Click handler that only finishes InputInviteCodeActivity, closing the invite-code screen without
 * submitting anything.
 */
package me.garsavio.Common.Activities.Account;

import android.view.View;

class InviteCodeCloseClickListener implements View.OnClickListener {
   final InputInviteCodeActivity activity;

   InviteCodeCloseClickListener(InputInviteCodeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.finish();
   }
}
