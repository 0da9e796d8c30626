/*
 * Fetches a problem's detail and parses it into a ProblemDetail after decoding the reply.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.net.URLDecoder;

import me.garsavio.Common.Data.ProblemDetail;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class ProblemDetailRequest extends GetRequest {
	private String problemId;
	
	public ProblemDetailRequest(String problemId, RequestListener listener) {
		super(listener);
		this.problemId = problemId;
	}

	@Override
	protected Result parseResult(Context context, String content) {
		try {
			// The reply is URL-decoded twice before JSON parsing; e.g. %2541 becomes %41, then A.
			JSONObject obj = new JSONObject(URLDecoder.decode(URLDecoder.decode(content)));
			ProblemDetail problemDetail = (ProblemDetail) (new ProblemDetail()).fromJSONObject(obj);
			return new Result(problemDetail);
		} catch (JSONException e) {
			// A parse error yields a Result holding null.
			return new Result(null);
		}
	}

	@Override
	public String getPath() {
		// The query fixes last=-1, limit=120 and crypt=1; only the problem id varies.
		return String.format("/api/problem/%s/detail/?last=-1&limit=120&crypt=1", problemId);
	}
}
