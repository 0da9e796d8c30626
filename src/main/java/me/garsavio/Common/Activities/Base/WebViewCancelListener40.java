/*
 * Cancel handler for the loading dialog of CommonWebViewActivity40. It dismisses dialog 10,
 * ignoring an unmanaged-dialog error, and then finishes the activity.
 */
package me.garsavio.Common.Activities.Base;

import android.content.DialogInterface;

class WebViewCancelListener40 implements DialogInterface.OnCancelListener {
    final CommonWebViewActivity40 activity;

    WebViewCancelListener40(CommonWebViewActivity40 activity) {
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
