/*
 * Handles the reply to a push-alert poll for NewsPullService. A NEWS alert with a news id hands
 * off to a follow-up pull on the service's handler, and a SHORT_NEWS alert is shown at once. Every
 * other result, including empty content, reschedules with 3600 * 2 and stops the service. Errors
 * are counted in the service's failed count so that the first few can retry sooner.
 */
package me.garsavio.Common.Service;

import android.text.TextUtils;

import me.garsavio.Common.api.PushAlert;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

class NewsPullListener implements RequestListener {

    NewsPullService service;

    NewsPullListener(NewsPullService inService) {
        super();
        this.service = inService;
    }

    @Override
    public void onError(ApiRequest apiRequest, Exception exception) {

        // The first three errors in a row each bump the count and retry after 300; the next error,
        // seen with count 3, resets the count and uses 3600 * 2. Example: counts 0, 1 and 2 give
        // three 300 retries, and the fourth error resets to 0.
        int failedCount = this.service.getFailedCount();
        if (failedCount >= 3) {
            this.service.setFailedCount(0);
            this.service.scheduleNext(3600 * 2);

        } else {
            this.service.setFailedCount(failedCount + 1);
            this.service.scheduleNext(300);
        }

        this.service.stopSelf();
    }

    @Override
    public void onResult(ApiRequest apiRequest, Result result) {
        PushAlert pushAlert = (PushAlert) result.getValue();

        // An alert of a type other than NEWS or SHORT_NEWS, or one with empty content (nothing
        // new), polls again in two hours.
        if (!TextUtils.isEmpty(pushAlert.content)) {
            if ("NEWS".equals(pushAlert.pushType)) {
                if (pushAlert.newsId != 0) {
                    // This is the only branch that neither reschedules nor stops the service here;
                    // the posted runnable carries on with pullNews.
                    service.getHandler().post(new NewsPostRunnable(this, pushAlert.newsId));
                } else {
                    this.service.scheduleNext(3600 * 2);
                    this.service.stopSelf();
                }
            } else if ("SHORT_NEWS".equals(pushAlert.pushType)) {
                if (pushAlert.newsId != 0) {
                    service.showNotification(pushAlert.newsId, pushAlert.title, pushAlert.content);
                }
                this.service.scheduleNext(3600 * 2);
                this.service.stopSelf();
            } else {
                this.service.scheduleNext(3600 * 2);
                this.service.stopSelf();
            }
        } else {
            this.service.scheduleNext(3600 * 2);
            this.service.stopSelf();
        }

    }
}
