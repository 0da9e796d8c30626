/*
 * Fetches the course channel list for this device. Each array element's info_channel object is
 * paired with its short_news object, giving an InfoChannel that carries a ShortNews.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseChannelRequest extends GetRequest {

	public CourseChannelRequest(RequestListener requestListener) {
		super(requestListener);
	}

	@Override
	protected Result parseResult(Context context, String content) {
		List<InfoChannel> list = new ArrayList<InfoChannel>();
		try {
			JSONObject obj;
			JSONArray ary = new JSONArray(content);
			
			for (int i=0; i<ary.length(); i++) {
				obj = ary.getJSONObject(i);
				// Every field read in this loop is required: a missing key or a wrong type throws
				// and aborts the whole list.
				JSONObject shortNewsObj = obj.getJSONObject("short_news");
				ShortNews sn = new ShortNews();
				sn.id = shortNewsObj.getInt("id");
				sn.content = shortNewsObj.getString("raw_content");
				
				JSONObject channelObj = obj.getJSONObject("info_channel");
				InfoChannel ch = new InfoChannel();
				ch.id = channelObj.getInt("info_channel_id");
				ch.name = channelObj.getString("info_channel_name");
				ch.image = channelObj.getString("info_channel_image");
				ch.subType = channelObj.getString("info_channel_sub_type");
				ch.newOnline = channelObj.getBoolean("is_new_online");
				ch.subscribed = channelObj.getBoolean("is_subscribe");
				ch.shortNews = sn;
				
				list.add(ch);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// On failure the payload is null rather than an empty list, so listeners must check
			// for null.
			list = null;
		}

		return new Result(list);
	}

	@Override
	public String getPath() {
		String urlPattern = "/api/info_channel/course/list/?platform=android&device_id=%s";
		// Uses the inherited context, so the path can only be built once the request has one; the
		// device's unique id fills the device_id query value.
		String deviceId = DeviceInfo.getInstance(context).getUniqueId();
		
		String url = String.format(urlPattern, deviceId);
		return url;
	}
}
