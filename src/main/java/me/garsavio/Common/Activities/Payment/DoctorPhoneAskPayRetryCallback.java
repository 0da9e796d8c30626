/*
 * Uses the same order-creation handling as DoctorPhoneAskPayCallback but is bound to
 * DoctorPhoneAskPayActivity361. A created order is stored on that activity and payment starts over
 * WAP with its selected amount.
 */
package me.garsavio.Common.Activities.Payment;

import android.app.AlertDialog;
import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.api.OrderCreationResult;
import me.garsavio.R;

class DoctorPhoneAskPayRetryCallback implements RequestListener {
    final DoctorPhoneAskPayActivity361 activity;

    DoctorPhoneAskPayRetryCallback(DoctorPhoneAskPayActivity361 doctorPhoneAskPayActivity2) {
        this.activity = doctorPhoneAskPayActivity2;
    }

    @Override
    public void onError(ApiRequest req, Exception exception) {
        try {
            // Progress dialog 104 may not be showing; dismissDialog then throws, and the catch
            // lets the toast still appear.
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
            // A null value falls back to onError with no exception, which shows the default
            // network-error toast.
            onError(req, null);
            return;
        }
        try {
            this.activity.dismissDialog(104);
        } catch (Exception exception) {
        }
        // A server-side failure only shows an alert; nothing is stored and no payment starts.
        if (res.error != 0) {
            new AlertDialog.Builder(this.activity).setTitle(R.string.generate_order_failed).setPositiveButton(R.string.ok, null).show();
            return;
        }
        this.activity.setOrderTitle(res.orderId);
        this.activity.problemId = res.problemId;
        this.activity.startWapPay(this.activity.selectedAmount);
    }
}
