/*
 * Receives the outcome of the daily request queued by DailyRequestCache and writes the result, or
 * a failure count, back into that cache and saves it.
 */
package me.garsavio.Common.cache;

import android.content.Context;

import me.garsavio.Common.Data.DailyRequestData;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.AppPrefs;

class DailyRequestListener implements RequestListener
{
    final DailyRequestCache owner;

    final Context context;

    DailyRequestListener(DailyRequestCache owner, Context context)
    {
        super();
        this.owner = owner;
        this.context = context;
    }

    /**
     * Each failure bumps the stored count and saves it; retries stop once the count reaches 5, so
     * after the fifth failure 5 < 5 is false.
     */
    public void onError(ApiRequest request, Exception exception)
    {
        DailyRequestData data = (DailyRequestData)owner.getLocalData();
        data.addRefreshTimes();
        owner.saveToFile();
        if (data.getRefreshTimes() < 5)
        {
            owner.scheduleRetry(context);
        }
    }

    /**
     * Replaces the cached object wholesale, so every field, the refresh count included, now comes
     * from the received data.
     */
    public void onResult(ApiRequest request, Result result)
    {
        DailyRequestData d = (DailyRequestData) result.getValue();
        this.owner.setLocalData(d); 
        this.owner.saveToFile();
        // The loading image is shown on the next start (ShowLoadedImageActivity)
        AppPrefs.getInstance(context).setLoadingImageUrl(d.getLoadingImage());
    }
}
