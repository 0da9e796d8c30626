/*
 * Handles the reply to a media-center news request for NewsPullService. A non-null MediaCenterNews
 * is shown as a notification and the next pull is set 3600 * 2 ahead. A null value or a failed
 * request reschedules with 300, and both paths then stop the service.
 */
package me.garsavio.Common.Service;

import me.garsavio.Common.Data.MediaCenterNews;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

class MediaNewsListener implements RequestListener {

	NewsPullService newsPullService;
	
	MediaNewsListener(NewsPullService inService) {
		
		super();
		this.newsPullService = inService;
		
	}
	
	@Override
	public void onResult(ApiRequest request, Result result) {

		MediaCenterNews mediaCenterNews = (MediaCenterNews) result.getValue();

		if (mediaCenterNews == null) {

			// A null value takes the error path with no exception, so it gets the short 300 retry.
			this.onError(request, null);
		} else {

			NewsPullService.showNewsNotification(this.newsPullService, mediaCenterNews);
			this.newsPullService.scheduleNext(3600 * 2);
			this.newsPullService.stopSelf();
		}
	}

	@Override
	public void onError(ApiRequest request, Exception exception) {

		this.newsPullService.scheduleNext(300);
		this.newsPullService.stopSelf();
	}

}
