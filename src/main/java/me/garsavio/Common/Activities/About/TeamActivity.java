/*
 * Shows the team page from the server in a WebView. Progress dialog 1010 is shown before loading
 * starts, and TeamWebViewClient dismisses it when the page finishes.
 */
package me.garsavio.Common.Activities.About;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.Common.net.ApiConfig;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.R;

@Route(url = "garsavio://usercenter/about_us/")
public class TeamActivity extends CYDoctorActivity {

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.team_view);

		getTitleBar().setTitle(getString(R.string.our_team));

		webView = (WebView) findViewById(R.id.web_view);
		webView.setWebViewClient(webViewClient);
		// Shown before loadUrl so the dialog already exists when onPageFinished dismisses it.
		showDialog(1010);
		webView.loadUrl(ApiConfig.toServer("http://doctorapp.example/aboutus?os=android"));
		webView.setBackgroundColor(getResources().getColor(R.color.web_bkg_color));
	}

	private WebView webView;
	/**
	 * Created during field initialization, before onCreate runs, and bound to this activity so it
	 * can dismiss dialog 1010.
	 */
	private WebViewClient webViewClient = new TeamWebViewClient(this);

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Must match the id that TeamWebViewClient dismisses.
		case 1010:
			dialog = DialogFactory.createProgressDialog(this, getString(R.string.loading), null);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
};
