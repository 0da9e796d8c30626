/*
 * Click handler that passes the text captured at construction to UrlOpener.open, with the detail
 * activity as the context.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

import me.garsavio.Common.util.UrlOpener;

class CopyTextClickListener implements View.OnClickListener
{
	final MediaCenterNewsDetailActivity activity;
	final String text;

	CopyTextClickListener(MediaCenterNewsDetailActivity activity, String text)
	{
		this.activity = activity;
		this.text = text;
	}

	public void onClick(View view)
	{
		UrlOpener.open(this.activity, this.text);
	}
}
