/*
 * Holds one survey's id, title and URL and converts them to and from JSON under the keys "id",
 * "title" and "url". fromString parses text and passes the object to fromJSONObject, and
 * toJSONObject feeds toString.
 */
package me.garsavio.Common.Data;

import android.text.TextUtils;

import me.garsavio.Common.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Survey {
	private static final String SURVEY_ID = "id";
	private static final String SURVEY_TITLE = "title";
	private static final String SURVEY_URL = "url";

	private String mSurveyUrl = "";
	/**
	 * A new Survey starts at 0, but fromJSONObject stores -1 when "id" is missing.
	 */
	private int mSurveyId = 0;
	private String mSurveyTitle = "";

	public Survey() {
		super();
	}

	public Survey fromJSONObject(JSONObject object) {
		if (object != null) {
			mSurveyUrl = object.optString(SURVEY_URL, "");
			mSurveyId = object.optInt(SURVEY_ID, -1);
			mSurveyTitle = object.optString(SURVEY_TITLE, "");
		}

		return this;
	}

	public Survey fromString(String content) {
		// Empty content or malformed JSON leaves every field unchanged. The JSONException is
		// caught and printed, and the method still returns this.
		try {
			if (!StringUtil.isEmpty(content))
				fromJSONObject(new JSONObject(content));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return this;
	}

	public int getSurveyId() {
		return mSurveyId;
	}

	public String getSurveyTitle() {
		return mSurveyTitle;
	}

	public String getSurveyUrl() {
		return mSurveyUrl;
	}

	/**
	 * Only the URL decides emptiness; the id and title are ignored.
	 */
	public boolean isEmpty() {
		return TextUtils.isEmpty(mSurveyUrl);
	}

	public JSONObject toJSONObject() {
		JSONObject object = new JSONObject();
		try {
			object.put(SURVEY_URL, mSurveyUrl);
			object.put(SURVEY_ID, mSurveyId);
			object.put(SURVEY_TITLE, mSurveyTitle);
		} catch (JSONException e) {
			// do nothing
		}
		return object;
	}

	public String toString() {
		return toJSONObject().toString();
	}
}
