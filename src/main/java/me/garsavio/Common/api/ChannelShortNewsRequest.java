/*
 * Fetches one information channel's short news by channel id and turns the JSON object reply into
 * a ProblemListResult. The optional info_channel object fills a channel header, and each
 * short_news_list element becomes an ItemInfo. A JSON error is swallowed, so whatever was filled
 * before it is still returned inside the Result.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelShortNewsRequest extends GetRequest {
	private int channelId;

	public ChannelShortNewsRequest(int newsEntranceId, RequestListener listener) {
		super(listener);
		channelId = newsEntranceId;
	}

	@Override
	protected Result parseResult(Context context, String content) {
		ProblemListResult result = new ProblemListResult();

		try {
			JSONObject obj = new JSONObject(content);

			if (obj.has("info_channel")) {
				result.header = new ChannelInfo2();
				JSONObject objExInfo = obj.getJSONObject("info_channel");
				if (objExInfo.has("info_channel_image")) {
					result.header.image = objExInfo.getString("info_channel_image");
				} else {
					// A missing channel image becomes an empty string rather than null, so items
					// that fall back to it below get text instead of null.
					result.header.image = "";
				}
				if (objExInfo.has("info_channel_sub_type")) {
					result.header.subType = objExInfo
							.getString("info_channel_sub_type");
				}
				if (objExInfo.has("is_subscribe"))
					result.header.subscribed = objExInfo.getBoolean("is_subscribe");
				if (objExInfo.has("info_channel_type"))
					result.header.type = objExInfo.getString("info_channel_type");
				if (objExInfo.has("info_channel_id"))
					result.header.id = objExInfo.getInt("info_channel_id");
				if (objExInfo.has("info_channel_digest"))
					result.header.digest = objExInfo.getString("info_channel_digest");
				if (objExInfo.has("info_channel_name"))
					result.header.name = objExInfo.getString("info_channel_name");
				// The subscriber count defaults to 0 when absent, while the other header fields
				// keep their Java defaults.
				if (objExInfo.has("subscribe_num"))
					result.header.subscribeNum = objExInfo.getInt("subscribe_num");
				else
					result.header.subscribeNum = 0;
			}

			if (obj.has("short_news_list")) {

				// The list is created only when short_news_list exists; otherwise items is left
				// untouched.
				result.items = new ArrayList();
				JSONArray list = obj.getJSONArray("short_news_list");
				int size = list.length();
				for (int i = 0; i < size; i++) {
					JSONObject item = list.getJSONObject(i);
					ItemInfo itemInfo = new ItemInfo();
					if (item.has("content"))
						itemInfo.name = item.getString("content");
					if (item.has("id"))
						itemInfo.id = item.getInt("id");
					if (item.has("digest")) {
						itemInfo.description = item.getString("digest");
					} else {
						// Without a digest, the item's content text is used as its description
						// too.
						itemInfo.description = itemInfo.name;
					}
					if (item.has("raw_content"))
						itemInfo.iconUrl = item.getString("raw_content");
					// A per-item channel image goes into linkUrl; when it is absent, the header
					// image is used instead.
					if (item.has("info_channel_image"))
						itemInfo.linkUrl = item.getString("info_channel_image");
					else
						itemInfo.linkUrl = result.header.image;
					result.items.add(itemInfo);
				}
			}
		} catch (JSONException e) {
		}

		Result rt = new Result(result);
		return rt;
	}

	@Override
	public String getPath() {
		// Locale.US keeps the %d id in ASCII digits on any device locale, e.g. id 12 gives
		// /api/info_channel/12/short_news/.
		return String.format(Locale.US, "/api/info_channel/%d/short_news/", channelId);
	}
}
