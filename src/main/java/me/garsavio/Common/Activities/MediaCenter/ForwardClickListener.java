/*
 * Click handler that moves the activity's WebView forward one page, and does nothing when there is
 * no forward history.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

class ForwardClickListener
	implements View.OnClickListener
{
	final MediaCenterNewsDetailActivity activity;

	ForwardClickListener(MediaCenterNewsDetailActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		if (this.activity.webView.canGoForward())
			this.activity.webView.goForward();
	}
}
