/*
 * Posts one push setting change, a type and an integer value with platform and device id, and
 * returns the push flags read from the reply.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPushInfoRequest extends PostRequest {

	private String type;
	private int pushValue;

	public UserPushInfoRequest(String type, int push, RequestListener l) {
		super(l);
		this.pushValue = push;
		this.type = type;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		PushSettings settings = new PushSettings();
		try {
			JSONObject o = new JSONObject(response);
			// Keys are read in order and the first missing or non-boolean one stops parsing, so
			// later flags keep their defaults while earlier ones are set; a non-null result is
			// always returned.
			settings.newsPush = o.getBoolean("news_push");
			settings.doctorPush = o.getBoolean("doctor_push");
			settings.shortNewsPush = o.getBoolean("short_news_push");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new Result(settings);
	}

	@Override
	public String getPath() {
		return "/api/user_push_info/";
	}

	@Override
	protected String[] getParamPairs() {
		return new String[] { 
				"type", type,
				"push", String.valueOf(pushValue),
				"platform", "android",
				"device_id", DeviceInfo.getInstance(context).getUniqueId()
		};
	}
	
}
