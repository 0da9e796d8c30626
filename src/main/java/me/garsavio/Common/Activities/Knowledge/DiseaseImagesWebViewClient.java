/*
 * Keeps link navigation inside the disease images WebView by loading each clicked URL in the same
 * view and returning true to mark the link as handled.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DiseaseImagesWebViewClient extends WebViewClient {
	DiseaseImagesActivity diseaseImagesActivity;

	DiseaseImagesWebViewClient(DiseaseImagesActivity activity) {
		super();

		diseaseImagesActivity = activity;
	}

	public boolean shouldOverrideUrlLoading(WebView webview, String url) {
		webview.loadUrl(url);
		return true;
	}

}
