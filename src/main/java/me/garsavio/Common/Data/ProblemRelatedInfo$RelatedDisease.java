/*
 * Holds one related disease's id, digest and name, filled from JSON by fromJSONObject, which
 * returns the same instance.
 */
package me.garsavio.Common.Data;

import org.json.JSONObject;

public class ProblemRelatedInfo$RelatedDisease {
	private int mDiseaseId;
	private String mDigest;
	private String mName;
	
	public int getDiseaseId() {
		return mDiseaseId;
	}
	
	public String getDigest() {
		return mDigest;
	}
	
	public String getName() {
		return mName;
	}
	
	public ProblemRelatedInfo$RelatedDisease fromJSONObject(JSONObject json) {
		// Absent keys give an id of -1 and empty strings.
		mDiseaseId = json.optInt("id", -1);
		mDigest = json.optString("digest", "");
		mName = json.optString("name", "");
		return this;
	}
}
