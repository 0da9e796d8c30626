/*
 * Handles the answer to a balance payment request by closing the progress dialog and reporting to
 * BalancePayActivity.onPayResult. Any non-null payment value counts as success. A null value or a
 * request error gives false, after a toast that names the exception or, when there is none, shows
 * the network error.
 */
package me.garsavio.Common.Activities.Payment;

import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.api.BalancePaymentResult;
import me.garsavio.R;

class BalancePayConfirmCallback implements RequestListener {
    final BalancePayActivity activity;

    BalancePayConfirmCallback(BalancePayActivity balancePayActivity) {
        this.activity = balancePayActivity;
    }

    @Override
    public void onError(ApiRequest req, Exception exception) {
        try {
            // dismissDialog throws IllegalArgumentException when this dialog id was never shown;
            // it is ignored so the toast and the result still happen.
            this.activity.dismissDialog(8991858);
        } catch (IllegalArgumentException e) {
        }
        if (exception == null) {
            Toast.makeText(this.activity, R.string.default_network_error, 0).show();
        } else {
            Toast.makeText(this.activity, exception.toString(), 0).show();
        }
        this.activity.onPayResult(false);
    }

    @Override
    public void onResult(ApiRequest req, Result result) {
        BalancePaymentResult payment = (BalancePaymentResult) result.getValue();
        if (payment == null) {
            onError(req, null);
            return;
        }
        try {
            this.activity.dismissDialog(8991858);
        } catch (IllegalArgumentException e) {
        }
        this.activity.onPayResult(true);
    }
}
