/*
 * Finishes AddUserBalanceActivity whenever the dialog it is set on is cancelled, for example with
 * the back key.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.content.DialogInterface;

class AddUserBalanceCancelListener
implements DialogInterface.OnCancelListener {
    final AddUserBalanceActivity activity;

    AddUserBalanceCancelListener(AddUserBalanceActivity addUserBalanceActivity) {
        this.activity = addUserBalanceActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
