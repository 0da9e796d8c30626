/*
 * Click handler that starts a WAP payment on the owning AliPayActivity with option 0; the sibling
 * listeners pass 1 and 2.
 */
package me.garsavio.Common.Activities.Payment;

import android.view.View;

class AliPayFirstOptionListener implements View.OnClickListener {
    final AliPayActivity activity;

    AliPayFirstOptionListener(AliPayActivity aliPayActivity) {
        this.activity = aliPayActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startWapPay(0);
    }
}
