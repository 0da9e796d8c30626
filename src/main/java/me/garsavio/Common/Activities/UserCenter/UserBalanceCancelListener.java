/*
 * Finishes UserBalanceActivity when the dialog it is set on is cancelled, so backing out of it
 * closes the balance screen.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.content.DialogInterface;

class UserBalanceCancelListener
implements DialogInterface.OnCancelListener {
    final UserBalanceActivity activity;

    UserBalanceCancelListener(UserBalanceActivity userBalanceActivity) {
        this.activity = userBalanceActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
