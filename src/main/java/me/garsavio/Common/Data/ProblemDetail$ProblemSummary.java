/*
 * Holds a problem's summary title, content and creation time in milliseconds; fromJSONObject fills
 * all three from one JSON object and returns the same instance so it can be chained after
 * construction.
 */
package me.garsavio.Common.Data;

import org.json.JSONObject;

public class ProblemDetail$ProblemSummary {
	private long mCreatedTime;

	public long getCreatedTime() {
		return mCreatedTime;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getContent() {
		return mContent;
	}

	private String mContent;
	private String mTitle;

	public ProblemDetail$ProblemSummary fromJSONObject(JSONObject json) {
		mContent = json.optString("content", "");
		mTitle = json.optString("title", "");
		// Missing keys leave empty strings and a time of 0.
		mCreatedTime = json.optLong("created_time_ms", 0);
		return this;
	}
}
