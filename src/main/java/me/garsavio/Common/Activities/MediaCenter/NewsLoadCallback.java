/*
 * Receives the loaded news item for the detail screen; errors are ignored, so the screen stays as
 * it was.
 */
package me.garsavio.Common.Activities.MediaCenter;

import me.garsavio.Common.Data.MediaCenterNews;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.cache.NewsReadStatus;

class NewsLoadCallback implements RequestListener
{
	final MediaCenterNewsDetailActivity activity;

	NewsLoadCallback(MediaCenterNewsDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onError(ApiRequest request, Exception exception)
	{
	}

	@Override
	public void onResult(ApiRequest request, Result result)
	{
		MediaCenterNews news = (MediaCenterNews)result.getValue();
		// A null value is ignored. news is stored before refreshNewsViews so that the views read
		// the new item, and then the item's date is recorded as read.
		if (news != null) {
			this.activity.news = news;
			this.activity.refreshNewsViews();
			NewsReadStatus.markRead(this.activity, this.activity.newsId, news.getDate());
		}
	}
}
