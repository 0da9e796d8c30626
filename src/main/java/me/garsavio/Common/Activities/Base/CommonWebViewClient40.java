/*
 * Web client for CommonWebViewActivity40. It closes loading dialog 10 once a page finishes and
 * lets the activity decide whether a link load is overridden.
 */
package me.garsavio.Common.Activities.Base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CommonWebViewClient40 extends WebViewClient {
    final CommonWebViewActivity40 activity;

    CommonWebViewClient40(CommonWebViewActivity40 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            // An IllegalArgumentException, thrown for a dialog never created by showDialog, is
            // swallowed.
            this.activity.dismissDialog(10);
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return this.activity.shouldOverrideUrl(view, url);
    }
}
