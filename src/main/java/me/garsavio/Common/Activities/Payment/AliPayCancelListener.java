/*
 * Reports a successful payment to the owning AliPayActivity when a dialog is cancelled, by calling
 * onPayResult with true.
 */
package me.garsavio.Common.Activities.Payment;

import android.content.DialogInterface;

class AliPayCancelListener implements DialogInterface.OnCancelListener {
    final AliPayActivity activity;

    AliPayCancelListener(AliPayActivity aliPayActivity) {
        this.activity = aliPayActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.onPayResult(true);
    }
}
