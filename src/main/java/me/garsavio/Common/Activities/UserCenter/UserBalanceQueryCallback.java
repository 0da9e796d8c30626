/*
 * Shows the result of a balance query in UserBalanceActivity. A non-null Integer is stored in
 * balanceState, dialog 35122 is closed and the price_large view is filled. Any error or null value
 * leads to a toast and the activity finishing. A refund button appears in the title bar only for a
 * positive balance.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.widget.TextView;
import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

class UserBalanceQueryCallback
implements RequestListener {
    final UserBalanceActivity activity;

    UserBalanceQueryCallback(UserBalanceActivity userBalanceActivity) {
        this.activity = userBalanceActivity;
    }

    @Override
    public void onError(ApiRequest apiRequest, Exception exception) {
        try {
            this.activity.dismissDialog(35122);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            // the dialog is not showing
        }
        if (exception == null) {
            Toast.makeText(this.activity, StringResources.default_network_error, 0).show();
        } else {
            Toast.makeText(this.activity, exception.toString(), 0).show();
        }
        // Finishing here means a failed query never leaves the balance screen open without an
        // amount.
        this.activity.finish();
    }

    @Override
    public void onResult(ApiRequest apiRequest, Result result) {
        Integer balance = (Integer)result.getValue();
        // A null value goes through onError, which finishes the activity, so balanceState is set
        // only from a real number.
        if (balance == null) {
            this.onError(apiRequest, null);
            return;
        }
        this.activity.balanceState = balance;
        try {
            this.activity.dismissDialog(35122);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            // the dialog is not showing
        }
        ((TextView)this.activity.findViewById(ViewIds.price_large)).setText(this.activity.balanceState + "\u5143");
        // The text is the number plus a fixed suffix. Only a balance above zero, such as 25, adds
        // the refund navigation button; 0 or less leaves the title bar unchanged.
        if (this.activity.balanceState > 0) {
            this.activity.getTitleBar().setNaviButtonVisibility(0);
            this.activity.getTitleBar().setNaviButton("\u7533\u8bf7\u9000\u6b3e", new RefundClickListener(this));
        }
    }
}
