/*
 * Handles the server's answer to a refund application from ApplyRefundActivity. Errors and a
 * result that is not true close dialog 35122 and show a short toast. A true result closes the same
 * dialog and shows an alert whose confirm button finishes the activity through
 * RefundSubmittedDialogListener.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.app.AlertDialog;
import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

class ApplyRefundCallback
implements RequestListener {
    final ApplyRefundActivity activity;

    ApplyRefundCallback(ApplyRefundActivity applyRefundActivity) {
        this.activity = applyRefundActivity;
    }

    @Override
    public void onError(ApiRequest apiRequest, Exception exception) {
        // Activity.dismissDialog throws IllegalArgumentException if this id was never shown;
        // catching it lets the failure toast still appear.
        try {
            this.activity.dismissDialog(35122);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            // the dialog is not showing
        }
        // With no exception to describe, the default network error text is used; otherwise the
        // exception's toString is shown.
        if (exception == null) {
            Toast.makeText(this.activity, StringResources.default_network_error, 0).show();
            return;
        }
        Toast.makeText(this.activity, exception.toString(), 0).show();
    }

    @Override
    public void onResult(ApiRequest apiRequest, Result result) {
        Boolean submitted = (Boolean)result.getValue();
        // A null or false result is treated as failure and does not show the submitted dialog.
        if (submitted == null || !submitted.booleanValue()) {
            this.onError(apiRequest, null);
            return;
        }
        try {
            this.activity.dismissDialog(35122);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            // the dialog is not showing
        }
        // The alert's button listener is given this callback and reaches ApplyRefundActivity
        // through its activity field to finish it.
        new AlertDialog.Builder(this.activity).setTitle("\u60a8\u5df2\u7ecf\u7533\u8bf7\u9000\u6b3e").setMessage("\u8bf7\u7b49\u5f85\u5de5\u4f5c\u4eba\u5458\u4e0e\u60a8\u6838\u5bf9").setPositiveButton("\u786e\u5b9a", new RefundSubmittedDialogListener(this)).show();
    }
}
