/*
 * Fetches the daily request data with a GET and fills a DailyRequestData from the JSON object
 * reply.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.Data.DailyRequestData;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyRequestRequest extends GetRequest {

	public DailyRequestRequest(RequestListener listener) {
		super(listener);
	}

	@Override
	protected Result parseResult(Context context, String response) {
		DailyRequestData item = new DailyRequestData();
		try {
			JSONObject jsonObj = new JSONObject(response);
			item.fromJSONObject(jsonObj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A JSON error is only printed; the Result still holds the DailyRequestData, filled as far
		// as parsing got.
		return new Result(item);

	}
	@Override
	public String getPath() {
		// With no arguments String.format returns the literal unchanged.
		return String.format("/api/daily_request/");
	}

}
