/*
 * Click handler that steps the activity's WebView back one page, and does nothing when the WebView
 * has no back history.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
	final MediaCenterNewsDetailActivity activity;

	BackClickListener(MediaCenterNewsDetailActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		if (this.activity.webView.canGoBack())
			this.activity.webView.goBack();
	}
}
