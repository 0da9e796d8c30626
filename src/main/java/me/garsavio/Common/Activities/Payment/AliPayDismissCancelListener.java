/*
 * Reports a failed payment to the owning AliPayActivity when a dialog is cancelled, by calling
 * onPayResult with false, unlike AliPayCancelListener.
 */
package me.garsavio.Common.Activities.Payment;

import android.content.DialogInterface;

class AliPayDismissCancelListener implements DialogInterface.OnCancelListener {
    final AliPayActivity activity;

    AliPayDismissCancelListener(AliPayActivity aliPayActivity) {
        this.activity = aliPayActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.onPayResult(false);
    }
}
