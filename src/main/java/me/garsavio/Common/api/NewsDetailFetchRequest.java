/*
 * Fetches one news article by id, sending this device's id, and parses the JSON object reply into
 * a MediaCenterNews.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.Data.MediaCenterNews;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;
import java.util.Locale;

public class NewsDetailFetchRequest extends GetRequest {
	private int newsId;
	
	public NewsDetailFetchRequest(int newsId, RequestListener listener) {
		super(listener);
		this.newsId = newsId;
	}

	@Override
	protected Result parseResult(Context context, String content) {
		// Starts null and is set only when the reply parses, so a failure gives a null payload.
		MediaCenterNews news = null;
		try {
			JSONObject obj = new JSONObject(content);
			news = (MediaCenterNews)(new MediaCenterNews()).fromJSONObject(obj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Result result = new Result(news);
		
		return result;
	}

	@Override
	public String getPath() {
		// Locale.US keeps the %d id in ASCII digits, and the inherited context must be set for the
		// device id lookup.
		return String.format(Locale.US, "/api/news/%d/?deviceId=%s", newsId, DeviceInfo.getInstance(context).getUniqueId());
	}

}
