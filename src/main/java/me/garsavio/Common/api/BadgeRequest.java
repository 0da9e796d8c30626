/*
 * Fetches unread badge counts with a GET and parses the JSON object reply into a BadgeCounts
 * wrapped in a Result.
 */
package me.garsavio.Common.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public class BadgeRequest extends GetRequest {

	public BadgeRequest(RequestListener listener) {
		super(listener);
	}

	@Override
	protected Result parseResult(Context context, String response) {
		BadgeCounts badge = new BadgeCounts();
		try {
			JSONObject jsonObj = new JSONObject(response);
			badge.replyNum = jsonObj.getInt("reply_num");
			badge.inquiryNum = jsonObj.getInt("inquiry_num");
			// reply_num and inquiry_num are required, so getInt throws if either is missing, while
			// the two later counts fall back to 0 when absent.
			if (jsonObj.has("info_channel_num")) {
				badge.infoChannelNum = jsonObj.getInt("info_channel_num");
			} else {
				badge.infoChannelNum = 0;
			}
			if (jsonObj.has("alert_news_num")) {
				badge.alertNewsNum = jsonObj.getInt("alert_news_num");
			} else {
				badge.alertNewsNum = 0;
			}
		} catch (JSONException e) {
			// Any JSON error still yields a Result, but it holds null rather than partly filled
			// counts.
			badge = null;
		}
		return new Result(badge);
	}

	@Override
	public String getPath() {
		return "/api/get_badge/";
	}

}
