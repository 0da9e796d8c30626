/*
 * Drives the news detail WebView. After each page load it chooses which bottom bar to show and
 * updates the back and forward buttons. It also intercepts link clicks and sends app-specific URLs
 * to screens or actions of the detail activity. A finished load, a load error or the
 * DOMContentLoaded signal each close the loading dialog.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.garsavio.Common.net.ApiConfig;
import me.garsavio.Common.util.UrlIntentResolver;
import me.garsavio.G7Annotation.router.Router;

class NewsWebViewClient extends WebViewClient
{
	final MediaCenterNewsDetailActivity activity;

	NewsWebViewClient(MediaCenterNewsDetailActivity activity)
	{
		this.activity = activity;
	}

	public void onPageFinished(WebView view, String url)
	{
		boolean canGoBack = this.activity.webView.canGoBack();

		// Back history means the user has left the article, so the web navigation bar replaces the
		// favorite bar; 8 is View.GONE.
		this.activity.favorBottomLayout.setVisibility(canGoBack ? 8 : View.VISIBLE);
		this.activity.webviewBottomLayout.setVisibility(canGoBack ? View.VISIBLE : 8);
		this.activity.backImageView.setEnabled(canGoBack);
		this.activity.forwardImageView.setEnabled(this.activity.webView.canGoForward());

		this.activity.webView.getSettings().setBlockNetworkImage(false);
		try {
			this.activity.dismissDialog(MediaCenterNewsDetailActivity.REQUEST_LOAD);
		} catch (IllegalArgumentException localIllegalArgumentException) {
		}
	}

	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		try {
			this.activity.dismissDialog(MediaCenterNewsDetailActivity.REQUEST_LOAD);
		} catch (IllegalArgumentException localIllegalArgumentException) {
		}
	}
	
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// Returning true stops the WebView from loading url; only an ordinary link that cannot be
		// resolved returns false and loads in place.
		boolean result = true;
		Intent intent;
		// The checks run in order, and the single-comment pattern is tried before the all-comments
		// URL.
		if (url.startsWith("garsavio://DOMContentLoaded")) {
			try {
				this.activity.dismissDialog(MediaCenterNewsDetailActivity.REQUEST_LOAD);
			} catch (IllegalArgumentException localIllegalArgumentException) {
			}
		} else if (url.contains("api/news/hyh_contribute")) {
			Router.open(this.activity, "garsavio://mediacenter/news/contribute/", new Object[]{ "z5", url });
		} else if (url.contains("all_doctor_comments")) {
			Router.open(this.activity, "garsavio://mediacenter/news/doctor_comments/", new Object[]{ "z5", url, "z6", "医生专业点评" });
		} else {
			// This matches only the all-comments page for this activity's own news under the
			// configured API host.
			String pattern1 = String.format(ApiConfig.getApiHost() + "/api/news/%s/all_comments", new Object[] { Integer.valueOf(this.activity.newsId) });

			// A link to a single comment opens the reply input for that comment
			Pattern pattern = Pattern.compile("/api/news/(\\d+)/comments/(.*?)/");
			Matcher matcher = pattern.matcher(url);
			if (matcher.find()) {
				// Group 2 is the parent comment id: ".../api/news/12/comments/345/" gives "345".
				String parentId = matcher.group(2);
				this.activity.showCommentInput(parentId);
			} else if (url.indexOf(pattern1) != -1) {
				this.activity.openComments();
			} else {
				intent = UrlIntentResolver.resolveIntent(this.activity, url);
				if (intent != null)
					this.activity.startActivity(intent);
				else
					result = false;
			}
		}

		return result;
	}
}
