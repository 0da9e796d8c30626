/*
 * Polls for new replies since the last pull time for a username and collects them into
 * ProblemReplies. The reply's time becomes timeStamp, and each element of replies becomes a
 * ReplyEntry.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.net.URLEncoder;

import me.garsavio.Common.cache.ReplyEntry;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProblemRepliesRequest extends GetRequest {
	public ProblemRepliesRequest(String username, String lastPullTime,
			RequestListener listener) {
		super(listener);
		this.username = username;
		this.lastPullTime = lastPullTime;
	}

	private String username;
	private String lastPullTime;

	@Override
	protected Result parseResult(Context context, String result) {
		ProblemReplies problemReplies = new ProblemReplies();

		try {
			JSONObject jobj = new JSONObject(result);
			problemReplies.timeStamp = jobj.getString("time");
			JSONArray array = jobj.getJSONArray("replies");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonObject = array.getJSONObject(i);
					ReplyEntry entry = new ReplyEntry();
					entry.pid = jsonObject.getInt("problem_id");
					// The content_id value is stored in the entry's count field.
					entry.count = jsonObject.getInt("content_id");
					problemReplies.problems.add(entry);
				}
			}

		} catch (JSONException e) {
			// On a JSON error, the entries read so far, and the timestamp if it was read, are kept
			// and still returned.
			e.printStackTrace();
		}
		return new Result(problemReplies);
	}

	@Override
	public String getPath() {
		// Only lastPullTime is URL-encoded; the username is inserted as given.
		return String.format(
				"/api/alert/android_push/problem_reply/?username=%s&last_time=%s",
				username, URLEncoder.encode(lastPullTime));
	}

}
