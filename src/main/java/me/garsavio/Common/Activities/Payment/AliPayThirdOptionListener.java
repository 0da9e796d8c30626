/*
 * Click handler that starts a WAP payment on the owning AliPayActivity with option 2.
 */
package me.garsavio.Common.Activities.Payment;

import android.view.View;

class AliPayThirdOptionListener implements View.OnClickListener {
    final AliPayActivity activity;

    AliPayThirdOptionListener(AliPayActivity aliPayActivity) {
        this.activity = aliPayActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startWapPay(2);
    }
}
