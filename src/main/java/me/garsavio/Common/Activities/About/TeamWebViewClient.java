/*
 * Dismisses TeamActivity's loading dialog 1010 each time the WebView finishes a page.
 */
package me.garsavio.Common.Activities.About;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class TeamWebViewClient extends WebViewClient {
	TeamWebViewClient(TeamActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Any exception is ignored, including dismissing an id that was never shown.
		try {
			activity.dismissDialog(1010);
		} catch (Exception exception) {
		}
	}

	final TeamActivity activity;
}
