/*
 * Pages through problems: start_num and limit go into the query string, and each element of the
 * reply's JSON array becomes a UserProblem.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.Locale;

import me.garsavio.Common.Data.UserProblem;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProblemListRequest extends GetRequest {
	private int startNum;
	private int limit;

	public ProblemListRequest(int startNum, int limit, RequestListener listener) {
		super(listener);
		this.startNum = startNum;
		this.limit = limit;
	}

	@Override
	protected Result parseResult(Context context, String result) {
		LinkedList data = new LinkedList();

		try {
			JSONArray array = new JSONArray(result);
			final int dsize = array.length();
			for (int i = 0; i < dsize; ++i) {
				JSONObject obj = array.getJSONObject(i);
				UserProblem up = new UserProblem().fromJSONObject(obj);
				
				try {
					String encodedTitle = up.getProblemTitle();
					// Titles arrive encoded twice and are decoded twice, e.g. "%2520" becomes
					// "%20" and then a space; if decoding throws, the title stays as received.
					String title = URLDecoder.decode(URLDecoder.decode(encodedTitle));
					up.setProblemTitle(title);
				} catch (Exception e) {
				}
				if (up != null) {
					data.add(up);
				}
			}
		} catch (JSONException e) {
		}

		// A JSON error ends the loop without notice; problems parsed before it are still returned.
		return new Result(data);
	}

	@Override
	public String getPath() {
		return String.format(Locale.US, "/api/problem/?start_num=%d&limit=%d", startNum,
				limit);
	}
}
