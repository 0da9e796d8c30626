/*
 * Finishes ApplyRefundActivity, reached through the owning ApplyRefundCallback, when the
 * refund-submitted alert's button is pressed.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.content.DialogInterface;

class RefundSubmittedDialogListener
implements DialogInterface.OnClickListener {
    final ApplyRefundCallback owner;

    RefundSubmittedDialogListener(ApplyRefundCallback applyRefundCallback) {
        this.owner = applyRefundCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.owner.activity.finish();
    }
}
