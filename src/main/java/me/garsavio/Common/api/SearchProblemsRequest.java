/*
 * Searches problems by text, with the query URL-encoded, and turns each element of the JSON array
 * reply into a SearchProblem.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.net.URLEncoder;
import java.util.ArrayList;

import me.garsavio.Common.Data.SearchResult.SearchProblem;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;

public class SearchProblemsRequest extends GetRequest {
	public SearchProblemsRequest(String query, RequestListener listener) {
		super(listener);
		this.query = query;
	}

	@Override
	protected Result parseResult(Context context, String result) {
		ArrayList data = new ArrayList();
		try {
			JSONArray array = new JSONArray(result);
			for (int i = 0; i < array.length(); ++i) {
				SearchProblem obj = new SearchProblem();
				obj.fromJSONObject(array.getJSONObject(i));
				data.add(obj);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, not only a JSON error, drops the partial list, so the Result holds
			// null.
			data = null;
		}
		return new Result(data);
	}

	@Override
	public String getPath() {
		return "/api/problem/search?q=" + URLEncoder.encode(this.query);
	}

	private String query;
}
