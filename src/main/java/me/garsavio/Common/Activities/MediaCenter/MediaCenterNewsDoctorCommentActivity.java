/*
 * Web page of doctor comments on a news item. Any URL that UrlIntentResolver maps to an Intent
 * starts that activity and is consumed; other URLs fall through to CommonWebViewActivity.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.content.Intent;
import android.webkit.WebView;

import me.garsavio.Common.Activities.Base.CommonWebViewActivity;
import me.garsavio.Common.util.UrlIntentResolver;
import me.garsavio.G7Annotation.router.Route;

@Route(url = "garsavio://mediacenter/news/doctor_comments/")
public class MediaCenterNewsDoctorCommentActivity extends CommonWebViewActivity {
	@Override
	protected boolean shouldOverrideUrl(WebView v, String url) {
		Intent intent = UrlIntentResolver.resolveIntent(this, url);
		if (intent != null) {
			this.startActivity(intent);
			// Returning true stops the web view from loading the URL itself.
			return true;
		}
		return super.shouldOverrideUrl(v, url);
	}
}
