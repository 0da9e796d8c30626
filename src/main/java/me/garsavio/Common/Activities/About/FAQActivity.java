/*
 * Loads the FAQ page from the configured API host into a WebView with JavaScript enabled.
 * FaqWebViewClient dismisses dialog id 1 when a page finishes. FaqCancelListener is attached to
 * that dialog, so cancelling it both dismisses it and closes this screen.
 */
package me.garsavio.Common.Activities.About;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.net.ApiConfig;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.R;

@Route(url = "garsavio://usercenter/common_problems/")
public class FAQActivity extends CYDoctorNetworkActivity {
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.common_problem_view);

		getTitleBar().setTitle("常见问题");

		webView = (WebView)findViewById(R.id.webview);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setPluginsEnabled(true);
		webView.setBackgroundColor(0xffffffff);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        webView.setWebViewClient(new FaqWebViewClient(this));
        // The host is read from ApiConfig each time onCreate runs.
        webView.loadUrl(ApiConfig.getApiHost() + "/static/faq.html");
	}

	private WebView webView;

	@Override
	protected Dialog onCreateDialog (int id) {
		Dialog dialog;
		switch (id) {
		// Id 1 is the id that FaqWebViewClient and FaqCancelListener dismiss, so these three
		// places must keep the same number.
		case 1:
			dialog = DialogFactory.createProgressDialog(this, getResources().getString(R.string.loading), new FaqCancelListener(this));
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
};
