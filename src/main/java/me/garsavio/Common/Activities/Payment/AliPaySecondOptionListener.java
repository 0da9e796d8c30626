/*
 * Click handler that starts a WAP payment on the owning AliPayActivity with option 1.
 */
package me.garsavio.Common.Activities.Payment;

import android.view.View;

class AliPaySecondOptionListener implements View.OnClickListener {
    final AliPayActivity activity;

    AliPaySecondOptionListener(AliPayActivity aliPayActivity) {
        this.activity = aliPayActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startWapPay(1);
    }
}
