/*
 * Fetches one news article by id and device id into a MediaCenterNews, using the same path as
 * NewsDetailFetchRequest.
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

public class NewsDetailRequest extends GetRequest {
	private int newsId;

	public NewsDetailRequest(int newsId, RequestListener listener) {
		super(listener);
		this.newsId = newsId;
	}

	@Override
	protected Result parseResult(Context context, String content) {
		MediaCenterNews news = new MediaCenterNews();
		try {
			JSONObject obj = new JSONObject(content);
			// Fills the instance in place and ignores fromJSONObject's return value.
			news.fromJSONObject(obj);
		} catch (JSONException e) {
			e.printStackTrace();
			// On error, the partly filled object is dropped and null becomes the payload.
			news = null;
		}
		Result result = new Result(news);
		return result;
	}

	@Override
	public String getPath() {
		return String.format(Locale.US, "/api/news/%d/?deviceId=%s", newsId, DeviceInfo.getInstance(context)
				.getUniqueId());
	}

}
