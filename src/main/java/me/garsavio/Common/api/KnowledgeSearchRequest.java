/*
 * Runs a typed knowledge search and fills a KnowledgeSearchResult from the top-level JSON array of
 * the reply.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.net.URLEncoder;

import me.garsavio.Common.Data.KnowledgeSearchResult;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;
import org.json.JSONException;

public class KnowledgeSearchRequest extends GetRequest {
	private String type;
	private String query;

	public KnowledgeSearchRequest(String type, String query,
			RequestListener listener) {
		super(listener);
		this.type = type;
		this.query = query;
	}

	@Override
	protected Result parseResult(Context context, String result) {
		KnowledgeSearchResult data = new KnowledgeSearchResult();
		try {
			JSONArray arr = new JSONArray(result);
			data.fromJSONArray(arr);
			
		} catch (JSONException e) {
		}
		// Parse errors are swallowed, so the Result always carries a result object, possibly left
		// unfilled.
		return new Result(data);
	}

	@Override
	public String getPath() {
		// Only the query is URL-encoded; type is inserted as given.
		return String.format("/api/search/?type=%s&q=%s", type,
				URLEncoder.encode(query));
	}
}
