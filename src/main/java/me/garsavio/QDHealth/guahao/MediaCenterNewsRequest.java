/*
 * GETs a page of third-party news items for this app and parses the reply into a list of
 * QDMediaCenterNews. The reply is expected to be a bare JSON array.
 */
package me.garsavio.QDHealth.guahao;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

import me.garsavio.GarsavioApp.GarsavioApp;
import me.garsavio.Common.api.GetRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.Data.QDMediaCenterNews;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaCenterNewsRequest extends GetRequest {

	private int startNum;
	private int count;
	
	public MediaCenterNewsRequest(int startNum, int count, RequestListener listener) {
		super(listener);
		this.startNum = startNum;
		this.count = count;
	}

	@Override
	protected Result parseResult(Context context, String content) {
		ArrayList data = null;
		try {
			data = new ArrayList();
			// The reply must be a top-level array; an object reply throws a JSONException here.
			JSONArray dataArray = new JSONArray(content);
			for (int i = 0; i < dataArray.length(); ++i) {
				JSONObject obj = dataArray.getJSONObject(i);
				QDMediaCenterNews news = new QDMediaCenterNews().fromJSONObject(obj);
				data.add(news);
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
			// On any JSONException the partial list is dropped and the Result holds null, while an
			// empty array gives an empty list.
			data = null;
		}
		return new Result(data);
	}

	@Override
	public String getPath() {
		// count comes before start_num in the query; for example, count 10 and start 20 give
		// ...&count=10&start_num=20, after the app id read from the GarsavioApp singleton.
		return String.format(Locale.US, "/api/info_channel/third_party_news/?app=%d&count=%d&start_num=%d",
				GarsavioApp.getInstance().getAppId(), this.count, this.startNum);
	}

}
