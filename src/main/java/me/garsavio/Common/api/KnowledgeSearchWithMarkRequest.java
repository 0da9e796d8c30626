/*
 * Runs the same search as KnowledgeSearchRequest with an extra integer pro_keyword_mark in the
 * query string, and reads the reply into a KnowledgeSearchResult in the same way.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.net.URLEncoder;

import me.garsavio.Common.Data.KnowledgeSearchResult;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;
import org.json.JSONException;
import java.util.Locale;

public class KnowledgeSearchWithMarkRequest extends GetRequest {
	private String type;
	private String query;
	private int keywordMark;

	public KnowledgeSearchWithMarkRequest(String type, String query,
			int keywordMark, RequestListener listener) {
		super(listener);
		this.type = type;
		this.query = query;
		this.keywordMark = keywordMark;
	}

	@Override
	protected Result parseResult(Context context, String result) {
		KnowledgeSearchResult data = new KnowledgeSearchResult();
		try {
			JSONArray arr = new JSONArray(result);
			data.fromJSONArray(arr);
		} catch (JSONException e) {
		}
		// A parse failure still yields a Result holding the unfilled result object.
		return new Result(data);
	}

	@Override
	public String getPath() {
		// For example, type "a", query "x y" and mark 1 give
		// /api/search/?type=a&q=x+y&pro_keyword_mark=1, since URLEncoder turns a space into "+".
		return String.format(Locale.US, "/api/search/?type=%s&q=%s&pro_keyword_mark=%d",
				type, URLEncoder.encode(query), keywordMark);
	}
}
