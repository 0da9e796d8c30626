/*
 * Drives the payment WebView. It closes progress dialog 98 after each page, keeps every link
 * inside the same view and cancels any page with an SSL error. When a page whose URL contains the
 * finish address starts loading, it ends the activity with RESULT_OK (-1).
 */
package me.garsavio.Common.Activities.Payment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PayViaWapWebViewClient extends WebViewClient {
	final PayViaWapActivity activity;

	PayViaWapWebViewClient(PayViaWapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		try {
			// dismissDialog throws when dialog 98 was never shown or is already gone, so that
			// failure is ignored; this runs after every page, not just the first.
			this.activity.dismissDialog(98);
		} catch (Exception ignored) {
		}
		return;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// The payment page redirects to this address once the payment is finished.
		if (url.contains("garsavio://paymentfinish")) {
			view.stopLoading();
			view.clearView();
			view.loadData("ok!", "text/html", "utf-8");
			this.activity.setResult(-1);
			this.activity.finish();
		}
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
