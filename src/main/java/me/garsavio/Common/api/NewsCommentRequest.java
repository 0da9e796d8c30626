/*
 * Posts comment text on a news item together with platform and device id, optionally naming an
 * existing comment, and reports the server's is_success flag.
 */
package me.garsavio.Common.api;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.DeviceInfo;
import java.util.Locale;

public class NewsCommentRequest extends PostRequest {

	private String content;
	private int newsId;
	private String commentId;

	public NewsCommentRequest(int newsId, String content, String commentId, RequestListener l) {
		super(l);
		this.newsId = newsId;
		this.content = content;
		this.commentId = commentId;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		// Null unless the body parses and has a boolean is_success.
		Result res = null;
		try {
			JSONObject jo = new JSONObject(response);
			boolean succ = jo.getBoolean("is_success");
			res = new Result(succ);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public String getPath() {
		return String.format(Locale.US, "/api/news/%d/add_comment/", newsId);
	}

	@Override
	protected String[] getParamPairs() {
		// The last key is empty text when commentId is null or empty, so comment_id is named only
		// when one is given.
		return new String[] {
				"device_id",DeviceInfo.getInstance(context.getApplicationContext()).getUniqueId(),
				"content", content,
				"platform", "android",
				TextUtils.isEmpty(commentId) ? "" : "comment_id", commentId
		};
	}
}
