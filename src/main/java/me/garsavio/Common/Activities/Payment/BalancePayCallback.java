/*
 * Loads the balance and order details for a BalancePayActivity and tells it whether to show its
 * payment methods. On success the balance, the amount due and the order number are stored on the
 * activity before showPayMethods(true) is called. A null value or a request error shows a
 * network-error toast and calls showPayMethods(false).
 */
package me.garsavio.Common.Activities.Payment;

import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.api.OrderPayInfo;
import me.garsavio.R;

class BalancePayCallback implements RequestListener {
    final BalancePayActivity activity;

    BalancePayCallback(BalancePayActivity balancePayActivity) {
        this.activity = balancePayActivity;
    }

    @Override
    public void onError(ApiRequest req, Exception exception) {
        Toast.makeText(this.activity, R.string.default_network_error, 0).show();
        this.activity.showPayMethods(false);
    }

    @Override
    public void onResult(ApiRequest req, Result result) {
        OrderPayInfo orderPay = (OrderPayInfo) result.getValue();
        if (orderPay == null) {
            onError(req, null);
            return;
        }
        ((BalancePayActivity) this.activity).balance = orderPay.balance;
        // needPay is stored through setOrderType, the same field PaymentActivity uses for the pay
        // amount.
        int orderType = orderPay.needPay;
        this.activity.setOrderType(orderType);
        this.activity.setOrderTitle(orderPay.orderNo);
        this.activity.showPayMethods(true);
    }
}
