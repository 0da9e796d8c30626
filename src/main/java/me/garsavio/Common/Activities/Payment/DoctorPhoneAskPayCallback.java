/*
 * Handles the order-creation reply for DoctorPhoneAskPayActivity and, once the order exists, goes
 * straight on to WAP payment. A null value or a request error closes the progress dialog and shows
 * a toast. A non-zero error code shows an order-failed alert instead.
 */
package me.garsavio.Common.Activities.Payment;

import android.app.AlertDialog;
import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.api.OrderCreationResult;
import me.garsavio.R;

class DoctorPhoneAskPayCallback implements RequestListener {
    final DoctorPhoneAskPayActivity activity;

    DoctorPhoneAskPayCallback(DoctorPhoneAskPayActivity doctorPhoneAskPayActivity) {
        this.activity = doctorPhoneAskPayActivity;
    }

    @Override
    public void onError(ApiRequest req, Exception exception) {
        try {
            this.activity.dismissDialog(104);
        } catch (Exception exception2) {
        }
        if (exception == null) {
            Toast.makeText(this.activity, R.string.default_network_error, 0).show();
        } else {
            Toast.makeText(this.activity, exception.toString(), 0).show();
        }
    }

    @Override
    public void onResult(ApiRequest req, Result result) {
        OrderCreationResult res = (OrderCreationResult) result.getValue();
        if (res == null) {
            onError(req, null);
            return;
        }
        try {
            this.activity.dismissDialog(104);
        } catch (Exception exception) {
        }
        // A non-zero error stops here, before the order id or problem id are stored, so the
        // activity keeps its previous values.
        if (res.error != 0) {
            new AlertDialog.Builder(this.activity).setTitle(R.string.generate_order_failed).setPositiveButton(R.string.ok, null).show();
            return;
        }
        // The order number and problem id are stored first, and only then is startWapPay called
        // with the amount already chosen on the activity.
        this.activity.setOrderTitle(res.orderId);
        this.activity.problemId = res.problemId;
        this.activity.startWapPay(this.activity.selectedAmount);
    }
}
