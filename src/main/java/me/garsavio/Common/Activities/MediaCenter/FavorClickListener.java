/*
 * Click handler that flips the news item's favorite state; it ignores clicks until news has loaded
 * and while favorChanged is set.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

class FavorClickListener
	implements View.OnClickListener
{
	final MediaCenterNewsDetailActivity activity;

	FavorClickListener(MediaCenterNewsDetailActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		if ((this.activity.news != null) && (!this.activity.favorChanged))
			this.activity.toggleFavor(!this.activity.news.isFavor());
	}
}
