/*
 * Adapter callback for the news list that passes a clicked news item to the list activity's
 * toggleFavor.
 */
package me.garsavio.Common.Activities.MediaCenter;

import me.garsavio.Common.Data.MediaCenterNews;
import me.garsavio.Common.adapter.MediaCenterNewsListener;

class NewsItemClickCallback
	implements MediaCenterNewsListener
{
	final MediaCenterNewsListActivity activity;

	NewsItemClickCallback(MediaCenterNewsListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onNewsClick(MediaCenterNews news) {
		this.activity.toggleFavor(news);
	}
}
