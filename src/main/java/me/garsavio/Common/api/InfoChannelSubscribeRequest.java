/*
 * Posts a subscribe or unsubscribe choice for one info channel, tagged with platform and device
 * id, and returns a SubscribeResult holding the server's success flag.
 */
package me.garsavio.Common.api;

import android.content.Context;
import android.text.TextUtils;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;
import java.util.Locale;

public class InfoChannelSubscribeRequest extends PostRequest {

	private int channelId;
	private String courseChannelInfo;
	private int subscribe;

	public InfoChannelSubscribeRequest(int channelId,
			String courseChannelInfo, int isSubscribe, RequestListener l) {
		super(l);
		this.channelId = channelId;
		this.subscribe = isSubscribe;
		this.courseChannelInfo = courseChannelInfo;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		// A parse failure or missing success key leaves success false, so callers see failure
		// rather than a null result.
		SubscribeResult result = new SubscribeResult();
		try {
			JSONObject o = new JSONObject(response);
			if (o.has("success")) {
				result.success = o.getBoolean("success");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return new Result(result);
	}

	@Override
	public String getPath() {
		return String.format(Locale.US, "/api/info_channel/%d/subscribe/", channelId);
	}

	@Override
	protected String[] getParamPairs() {
		// Uses the inherited context for the device id, so context must be set first; null or
		// empty course info is sent as empty text.
		return new String[] { 
				"subscribe", String.valueOf(subscribe), 
				"platform", "android", 
				"device_id", DeviceInfo.getInstance(context).getUniqueId(),
				"course_channel_info", TextUtils.isEmpty(courseChannelInfo) ? "" : courseChannelInfo
		};
	}
}
