/*
 * Fetches the push alert for this device, identified in the path by DeviceInfo's unique id, and
 * reads the reply into a PushAlert.
 */
package me.garsavio.Common.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.DeviceInfo;

public class PushAlertRequest extends GetRequest {
	public PushAlertRequest( RequestListener listener)
	{
		super(listener);
	}

	@Override
	protected Result parseResult(Context context, String result) {
		PushAlert pushAlert = new PushAlert();
		try {
			JSONObject json = new JSONObject(result);
			if (json != null) {
				pushAlert.content = json.getString("content");
				if (json.has("title")) {
					pushAlert.title = json.getString("title");
				}else{
					// Without a title key, a fixed default title is used.
					pushAlert.title = "订阅提醒";
				}
				if (json.has("push_type")) {
					pushAlert.pushType = json.getString("push_type");
					// NEWS reads news_id and SHORT_NEWS reads info_channel_id, both into newsId;
					// any other type leaves it 0.
					if (pushAlert.pushType.equals("NEWS")) {
						pushAlert.newsId = json.getInt("news_id");
					} else if (pushAlert.pushType.equals("SHORT_NEWS")) {
						pushAlert.newsId = json.getInt("info_channel_id");
					}
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A missing content key or invalid JSON still returns the PushAlert, with only the fields
		// set before the error.
		return new Result(pushAlert);
	}

	@Override
	public String getPath() {
		// Uses the context field from the base request to look up the device id.
		return String.format("/api/alert/android_push/?deviceId=%s",
				DeviceInfo.getInstance(context).getUniqueId());
	}

}
