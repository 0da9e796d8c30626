/*
 * Fetches a page of news for this device, filtered by sort order and news types. Each element of
 * the JSON array reply becomes a MediaCenterNews.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.garsavio.Common.Data.MediaCenterNews;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsListRequest extends GetRequest {
	private int sort;
	private int startNum;
	private int count;
	private String newsTypes;

	public NewsListRequest(int startNum, int count, int sort, String newsTypes, RequestListener listener) {
		super(listener);
		this.sort = sort;
		this.startNum = startNum;
		this.count = count;
		this.newsTypes = newsTypes;
	}

	@Override
	protected Result parseResult(Context context, String content) {
		List<MediaCenterNews> newsEntrance = new ArrayList<MediaCenterNews>();
		try{
			JSONArray array = new JSONArray(content);
			for(int i = 0; i < array.length(); i++){
				JSONObject ob = array.getJSONObject(i);
				MediaCenterNews news = new MediaCenterNews();
				news.fromJSONObject(ob);
				newsEntrance.add(news);
			}
		} catch(JSONException e){
			e.printStackTrace();
			// A parse error makes the whole payload null, while an empty reply array gives an
			// empty list.
			newsEntrance = null;
		}
		Result result = new Result(newsEntrance);
		return result;
	}

	@Override
	public String getPath() {
		// Example: start 0, count 20, sort 1 and types "a,b" give
		// ...&sort=1&count=20&start_num=0&news_types=a%2Cb. newsTypes must not be null, since
		// URLEncoder.encode rejects it.
		return String.format(Locale.US, "/api/news/?deviceId=%s&sort=%d&count=%d&start_num=%d&news_types=%s", DeviceInfo.getInstance(context).getUniqueId(), sort, count, startNum, URLEncoder.encode(newsTypes));
	}

}
