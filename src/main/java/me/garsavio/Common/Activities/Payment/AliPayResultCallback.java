/*
 * Turns the server's yes/no answer for an AliPay payment into a result dialog on AliPayActivity. A
 * true value shows the success dialog, while false, a null value or a request error shows the
 * failure dialog.
 */
package me.garsavio.Common.Activities.Payment;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

class AliPayResultCallback implements RequestListener {
    final AliPayActivity activity;

    AliPayResultCallback(AliPayActivity aliPayActivity) {
        this.activity = aliPayActivity;
    }

    @Override
    public void onError(ApiRequest req, Exception exception) {
        try {
            // dismissDialog throws if this dialog id was never shown, so the exception is ignored
            // and the result dialog still appears.
            this.activity.dismissDialog(7567426);
        } catch (Exception exception2) {
        }
        this.activity.showPaymentDialog(false);
    }

    @Override
    public void onResult(ApiRequest req, Result result) {
        Boolean isSuccess = (Boolean) result.getValue();
        // A missing value is handled like a request error, so onError closes the progress dialog
        // and shows failure.
        if (isSuccess == null) {
            onError(req, null);
            return;
        }
        try {
            this.activity.dismissDialog(7567426);
        } catch (Exception exception) {
        }
        if (isSuccess.booleanValue()) {
            this.activity.showPaymentDialog(true);
        } else {
            this.activity.showPaymentDialog(false);
        }
    }
}
