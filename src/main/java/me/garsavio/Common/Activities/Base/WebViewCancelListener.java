/*
 * Cancel handler for the web screen's loading dialog. It dismisses dialog 10, ignoring the error
 * if that dialog is not managed, then finishes the activity so cancelling leaves the screen.
 */
package me.garsavio.Common.Activities.Base;

import android.content.DialogInterface;

class WebViewCancelListener implements DialogInterface.OnCancelListener {
    final CommonWebViewActivity activity;

    WebViewCancelListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        try {
            this.activity.dismissDialog(10);
        } catch (IllegalArgumentException e) {
        }
        this.activity.finish();
    }
}
