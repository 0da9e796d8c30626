/*
 * Handles a reply whose value is an Integer error code for DoctorPhoneAskPayActivity. On zero, the
 * progress dialog closes, the string given at construction is written into the activity's
 * phoneNumber and WAP payment starts with the selected amount. Any other code goes to onError,
 * which shows the default network-error toast.
 */
package me.garsavio.Common.Activities.Payment;

import android.app.AlertDialog;
import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.R;

class DoctorPhoneOrderCallback implements RequestListener {
    final DoctorPhoneAskPayActivity activity;
    /**
     * Supplied when the callback is built, and stored into phoneNumber only after a zero error
     * code.
     */
    final String orderNo;

    DoctorPhoneOrderCallback(DoctorPhoneAskPayActivity doctorPhoneAskPayActivity, String str) {
        this.activity = doctorPhoneAskPayActivity;
        this.orderNo = str;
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
        Integer error = (Integer) result.getValue();
        if (error.intValue() != 0) {
            onError(req, null);
            return;
        }
        try {
            this.activity.dismissDialog(104);
        } catch (Exception exception) {
        }
        if (error.intValue() != 0) {
            new AlertDialog.Builder(this.activity).setTitle(R.string.generate_order_failed).setPositiveButton(R.string.ok, null).show();
            return;
        }
        this.activity.phoneNumber = this.orderNo;
        this.activity.startWapPay(this.activity.selectedAmount);
    }
}
