/*
 * Click handler that calls submitBalancePayment on the owning BalancePayActivity.
 */
package me.garsavio.Common.Activities.Payment;

import android.view.View;

class BalancePayClickListener implements View.OnClickListener {
    final BalancePayActivity activity;

    BalancePayClickListener(BalancePayActivity balancePayActivity) {
        this.activity = balancePayActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitBalancePayment();
    }
}
