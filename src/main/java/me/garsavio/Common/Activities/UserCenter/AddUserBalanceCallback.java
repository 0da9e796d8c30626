/*
 * Handles the reply to a request that creates a top-up order for AddUserBalanceActivity. A
 * returned order number is stored on the activity and payment starts for its pending amount. A
 * failure or an empty result closes dialog 1 and shows a short toast.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.api.OrderInfo2;
import me.garsavio.resources.StringResources;

class AddUserBalanceCallback
implements RequestListener {
    final AddUserBalanceActivity activity;

    AddUserBalanceCallback(AddUserBalanceActivity addUserBalanceActivity) {
        this.activity = addUserBalanceActivity;
    }

    @Override
    public void onError(ApiRequest apiRequest, Exception exception) {
        // Activity.dismissDialog throws IllegalArgumentException when dialog 1 was never shown, so
        // the call is wrapped to let the toast still appear.
        try {
            this.activity.dismissDialog(1);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            // the dialog is not showing
        }
        if (exception == null) {
            Toast.makeText(this.activity, StringResources.default_network_error, 0).show();
            return;
        }
        Toast.makeText(this.activity, exception.toString(), 0).show();
    }

    @Override
    public void onResult(ApiRequest apiRequest, Result result) {
        OrderInfo2 orderInfo2 = (OrderInfo2)result.getValue();
        // A null order is routed through onError with a null exception, which shows the default
        // network error text.
        if (orderInfo2 == null) {
            this.onError(apiRequest, null);
            return;
        }
        try {
            this.activity.dismissDialog(1);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            // the dialog is not showing
        }
        // The order number is stored before startPay runs, so it is already in place when payment
        // begins.
        this.activity.setOrderNo(orderInfo2.orderNo);
        this.activity.startPay(this.activity.pendingAmount);
    }
}
