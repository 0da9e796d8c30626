/*
 * Fetches problems similar to a given one and converts the JSON array reply into SimilarProblem
 * objects.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.util.ArrayList;

import me.garsavio.Common.Data.SimilarProblem;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;

public class SimilarProblemsRequest extends GetRequest {
	private String problemId;
	
	public SimilarProblemsRequest(String problemId , RequestListener listener) {
		super(listener);
		this.problemId = problemId;
	}

	@Override
	protected Result parseResult(Context context, String result) {
		ArrayList problems = new ArrayList();
		try {
			JSONArray json = new JSONArray(result);
			for (int i = 0; i < json.length(); i++) {
				// Whatever fromJSONObject returns is added, including null.
				problems.add(new SimilarProblem().fromJSONObject(json.getJSONObject(i)));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure returns a Result holding null instead of a partial list.
			problems = null;
		}
		return new Result(problems);
	}

	@Override
	public String getPath() {
		// problemId is appended without URL encoding.
		return "/api/similar_problems/?problem_id=" + problemId;
	}

}
