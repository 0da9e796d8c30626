/*
 * Shows a declaration page bundled in the app's assets inside a WebView, under a title bar taken
 * from a string resource, with no network request.
 */
package me.garsavio.Common.Activities.About;

import android.os.Bundle;
import android.webkit.WebView;

import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.R;

@Route(url = "garsavio://usercenter/declare/")
public class DeclarationActivity extends CYDoctorActivity {
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_common_web_view);

		getTitleBar().setTitle(getString(R.string.declaration));

		WebView webView = (WebView)findViewById(R.id.web_view);
		// The background color is set here as well as for the loaded page, so the view uses the
		// themed color while the local file renders.
		webView.setBackgroundColor(getResources().getColor(R.color.web_bkg_color));
		webView.loadUrl("file:///android_asset/clinic_law.html");
	}
};
