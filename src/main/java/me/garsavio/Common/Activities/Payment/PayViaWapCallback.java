/*
 * Handles the reply to the request that starts a WAP payment: a failed request closes progress
 * dialog 98, shows a network error toast and closes the activity, while a text reply is parsed
 * into a request token and the pay URL built from it is loaded into the activity's WebView.
 */
package me.garsavio.Common.Activities.Payment;

import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

class PayViaWapCallback implements RequestListener {
	final PayViaWapActivity activity;

	PayViaWapCallback(PayViaWapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ApiRequest request, Exception error) {
		this.activity.dismissDialog(98);
		Toast.makeText(this.activity, StringResources.default_network_error, Toast.LENGTH_SHORT).show();
		this.activity.finish();
	}

	@Override
	public void onResult(ApiRequest request, Result result) {
		String response = (String) result.getValue();
		String requestToken = this.activity.parseRequestToken(response);
		this.activity.webView.loadUrl(this.activity.buildPayUrl(requestToken));
	}
}
