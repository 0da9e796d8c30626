/*
 * Serializable pair of a tag and its keywords, parsed from and written to a JSON object under
 * "tag" and "keywords". toString prints that JSON.
 */
package me.garsavio.Common.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TagKeywords implements Serializable {
	private static final long serialVersionUID = 1L;
	private String mKeywords = "";
	private String mTag = "";

	private static final String KEYWORDS = "keywords";
	private static final String TAG = "tag";

	public TagKeywords() {
		super();
	}

	public TagKeywords fromJSONObject(JSONObject object) {

		// getString throws when a key is missing, and the keywords are read first. Without
		// "keywords" neither field changes. Without "tag" only mKeywords is updated, because the
		// exception is swallowed after the first assignment.
		try {
			mKeywords = object.getString(KEYWORDS);
			mTag = object.getString(TAG);
		} catch (JSONException e) {

		}

		return this;
	}

	public JSONObject getJSONObject() {
		JSONObject object = new JSONObject();

		try {
			object.put(KEYWORDS, mKeywords);
			object.put(TAG, mTag);
		} catch (JSONException e) {

		}

		return object;
	}

	public String getKeywords() {
		return mKeywords;
	}

	public String getTag() {
		return mTag;
	}

	public void setKeywords(String keywords) {
		mKeywords = keywords;
	}

	public void setTag(String Tag) {
		mTag = Tag;
	}

	@Override
	public String toString() {
		return getJSONObject().toString();
	}
}
