/*
 * Opens the balance refund route from the UserBalanceActivity reached through the owning
 * UserBalanceQueryCallback. That callback installs this listener on the title bar only when the
 * balance is above zero.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;

class RefundClickListener
implements View.OnClickListener {
    final UserBalanceQueryCallback owner;

    RefundClickListener(UserBalanceQueryCallback userBalanceQueryCallback) {
        this.owner = userBalanceQueryCallback;
    }

    @Override
    public void onClick(View view) {
        Router.openUrl(this.owner.activity, "garsavio://usercenter/balance/refund/");
    }
}
