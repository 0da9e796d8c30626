/*
 * Keeps FAQ navigation inside the WebView and dismisses FAQActivity's dialog 1 whenever a page
 * finishes loading.
 */
package me.garsavio.Common.Activities.About;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class FaqWebViewClient extends WebViewClient {
	FaqWebViewClient(FAQActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning false makes the WebView load the URL itself rather than handing it elsewhere.
		return false;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Ignored when dialog 1 was never shown.
		try {
			activity.dismissDialog(1);
        } catch (IllegalArgumentException e) {

		}
	}

	final FAQActivity activity;
}
