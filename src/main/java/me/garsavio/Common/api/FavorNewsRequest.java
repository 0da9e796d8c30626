/*
 * Pages through the user's favored news, with the start offset and count in the query. Each
 * element of the JSON array reply is mapped to a SearchNews.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import me.garsavio.Common.Data.SearchResult.SearchNews;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavorNewsRequest extends GetRequest {
	private int startNum;
	private int count;
	
	public FavorNewsRequest(int startNum, int count,  RequestListener requestListener) {
		super(requestListener);
		this.startNum = startNum;
		this.count = count;
	}

	@Override
	protected Result parseResult(Context context, String content) {
		List<SearchNews> newsList = new ArrayList<SearchNews>();
		try {
			JSONArray array = new JSONArray(content);
			JSONObject obj;
			for (int i=0; i < array.length(); i++) {
				obj = array.getJSONObject(i);
				// fromJSONObject's return value is cast back to SearchNews, so the instance it
				// returns is the one stored.
				newsList.add( (SearchNews) (new SearchNews().fromJSONObject(obj)));
			}
			Result result = new Result(newsList);
			return result;
		} catch (JSONException e) {
			// A parse error drops any news already read and returns an empty list.
			Result result = new Result(new ArrayList<SearchNews>());
			return result;
		}
	}

	@Override
	public String getPath() {
		// Example: start 20 and count 10 give /api/news/favors/?start_num=20&count=10.
		return String.format("/api/news/favors/?start_num=%s&count=%s", String.valueOf(startNum), String.valueOf(count));
	}
}
