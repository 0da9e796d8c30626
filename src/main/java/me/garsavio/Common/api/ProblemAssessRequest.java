/*
 * Posts a star rating and remark for a problem and returns the reply parsed into a UserProblem.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.net.URLDecoder;

import me.garsavio.Common.Data.UserProblem;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONException;
import org.json.JSONObject;
import java.util.Locale;

public class ProblemAssessRequest extends PostRequest{

	private String problemId;
	private int star;
	private String remark;
	
	public ProblemAssessRequest(String problemId, int star, String remark, RequestListener l) {
		super(l);
		this.problemId = problemId;
		this.star = star;
		this.remark = remark;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		// Stays null when the body is not JSON, so callers must handle a null result.
		Result result = null;
		try {
			JSONObject jo = new JSONObject(response);
			UserProblem up = new UserProblem().fromJSONObject(jo);
			// Decodes the title twice: %2541 becomes %41, then A.
			up.setProblemTitle(URLDecoder.decode(URLDecoder.decode(up.getProblemTitle())));
			result = new Result(up);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String getPath() {
		return String.format("/api/problem/%s/assess/", problemId);
	}

	@Override
	protected String[] getParamPairs() {
		// String.format turns a null remark into the text null; crypt is always sent as 1.
		return new String[] { 
				"star", String.format(Locale.US, "%d", star),
				"remark", String.format("%s", remark),
				"crypt", "1"
		};
	}
}
