/*
 * Click handler that starts sharing, with the same guard as the favorite button: news must be
 * loaded and favorChanged must not be set.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

class ShareClickListener
	implements View.OnClickListener
{
	final MediaCenterNewsDetailActivity activity;

	ShareClickListener(MediaCenterNewsDetailActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		if ((this.activity.news != null) && (!this.activity.favorChanged))
			this.activity.share();
	}
}
