/*
 * Fetches content related to a problem with a GET that passes the problem id, unencoded, as a
 * query parameter, and parses the reply into ProblemRelatedInfo.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.Data.ProblemRelatedInfo;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class ProblemRelatedRequest extends GetRequest {

	private String problemId;
	
	public ProblemRelatedRequest(String problemId, RequestListener l) {
		super(l);
		this.problemId = problemId;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		// Null when the body is not JSON; the JSON error is swallowed without logging.
		Result result = null;
		ProblemRelatedInfo info = new ProblemRelatedInfo();
		try {
			JSONObject object = new JSONObject(response);
			info.fromJSONObject(object);
			result = new Result(info);
		} catch (JSONException e) {
		}
		return result;
	}

	@Override
	public String getPath() {
		return String.format("/api/similar_content/?problem_id=%s", problemId);
	}
}
