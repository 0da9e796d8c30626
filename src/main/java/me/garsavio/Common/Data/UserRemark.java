/*
 * Holds a user's remark on a question (id, star rating, text and time) and converts it to and from
 * JSON under the keys id, star, remark and time.
 */
package me.garsavio.Common.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRemark {
	private int mProblemId;
	private String mProblemTime;
	private String mRemark;
	private double mStar;

	public UserRemark() {

	}

	/**
	 * 问题评论类解析
	 */
	public UserRemark fromJSONObject(JSONObject obj) {
		// Missing keys fall back to id -1, star 4.5, and an empty remark and time.
		mProblemId = obj.optInt("id", -1);
		mStar = obj.optDouble("star", 4.5);
		mRemark = obj.optString("remark", "");
		mProblemTime = obj.optString("time", "");
		return this;
	}

	public int getProblemId() {
		return mProblemId;
	}

	public String getProblemTime() {
		return mProblemTime;
	}

	public String getRemark() {
		return mRemark;
	}

	public double getStar() {
		return mStar;
	}

	/**
	 * On an unparsed instance, remark and time are null, and put with a null value leaves those
	 * keys out. A caught JSONException keeps whatever keys were already added.
	 */
	public JSONObject toJSONObject() {
		JSONObject result = new JSONObject();
		try {
			result.put("id", this.mProblemId);
			result.put("star", this.mStar);
			result.put("remark", this.mRemark);
			result.put("time", this.mProblemTime);
		} catch (JSONException e) {

		}

		return result;
	}

	public String toString() {
		return toJSONObject().toString();
	}
}
