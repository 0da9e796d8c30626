/*
 * POST request that favors or unfavors a news item, with the device id sent differently in each
 * mode. parseResult returns null, so no parsed Result is produced.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.DeviceInfo;
import java.util.Locale;

public class NewsFavorRequest extends PostRequest {

    private int newsId;

    private boolean favorite;

    public NewsFavorRequest(int newsId, boolean isFav, RequestListener listener) {
        super(listener);
        this.newsId = newsId;
        this.favorite = isFav;
    }

    @Override
    public String getPath() {
        // Favoring puts the device id in the query string and sends no form params; unfavoring
        // uses another path and sends device_id and platform as form params.
        if (favorite) {
            // Locale.US keeps the news id in ASCII digits.
            return String.format(Locale.US, "/api/news/%d/favor/?deviceId=%s", newsId, DeviceInfo.getInstance(context).getUniqueId());
        } else {
            return String.format(Locale.US, "/api/news/%d/unfavor/", newsId);
        }
    }

    @Override
    protected String[] getParamPairs() {
        if (!favorite)
            return new String[] { "device_id", DeviceInfo.getInstance(context).getUniqueId(),
                    "platform", "android" };
        else
            return null;
    }

    @Override
    protected Result parseResult(Context context, String data) {
        return null;
    }

}
