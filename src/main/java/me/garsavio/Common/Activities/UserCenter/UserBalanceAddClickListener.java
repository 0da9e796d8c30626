/*
 * Leaves UserBalanceActivity and opens the top-up route, passing the current balanceState under
 * "g13". finish only marks the activity as finishing, so it can still start the next screen.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;

class UserBalanceAddClickListener
implements View.OnClickListener {
    final UserBalanceActivity activity;

    UserBalanceAddClickListener(UserBalanceActivity userBalanceActivity) {
        this.activity = userBalanceActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        Router.openUrlWithArgs(this.activity, "garsavio://usercenter/balance/add/", new Object[]{"g13", Integer.valueOf(this.activity.balanceState)});
    }
}
