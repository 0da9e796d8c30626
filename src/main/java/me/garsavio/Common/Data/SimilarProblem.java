/*
 * Holds one similar problem shown next to a problem: the question and answer text, the clinic
 * title, a collect count and flag, and the answering doctor's id, name, image and hospital, plus a
 * time string. fromJSONObject fills every field from one JSON object and returns the same
 * instance, so ProblemRelatedInfo can build each entry in one expression.
 */
package me.garsavio.Common.Data;

import org.json.JSONObject;

public class SimilarProblem {
	
	private String mQuestion;
	private String mAnswer;
	private boolean mIsAudio;
	private String mTitle;
	private int mCollectNum;
	private String mProblemId;
	private boolean mIsCollected;
	private String mDoctorId;
	private String mDoctorName;
	private String mDoctorImage;
	private String mHospital;
	private String mTime;
	
	public String getAnswer() {
		return mAnswer;
	}

	public int getCollectNum() {
		return mCollectNum;
	}

	public String getDoctorId() {
		return mDoctorId;
	}

	public String getDoctorImage() {
		return mDoctorImage;
	}

	public String getDoctorName() {
		return mDoctorName;
	}

	public String getHospital() {
		return mHospital;
	}

	public String getProblemId() {
		return mProblemId;
	}

	public String getQuestion() {
		return mQuestion;
	}

	public String getTime() {
		return mTime;
	}

	public String getTitle() {
		return mTitle;
	}

	public boolean isAudio() {
		return mIsAudio;
	}

	public boolean isCollected() {
		return mIsCollected;
	}

	/**
	 * The count and the collected flag are the only setters, so a caller can update them locally
	 * after a collect or uncollect action without parsing again.
	 */
	public void setCollectNum(int collectNum) {
		this.mCollectNum = collectNum;
	}

	public void setIsCollected(boolean isCollected) {
		this.mIsCollected = isCollected;
	}

	/**
	 * Every string field defaults to "" and every number or flag to 0 or false, so after parsing
	 * no getter returns null, even for a sparse object.
	 */
	public SimilarProblem fromJSONObject(JSONObject jsonObject) {
		mQuestion = jsonObject.optString("ask", "");
		mAnswer = jsonObject.optString("answer", "");
		// The count is read from the key exactly as spelled here; a response that uses a different
		// spelling leaves it at 0.
		mCollectNum = jsonObject.optInt("colllect_num", 0);
		mProblemId = jsonObject.optString("problem_id", "");
		mIsCollected = jsonObject.optBoolean("is_collect", false);
		mIsAudio = jsonObject.optBoolean("is_answer_audio", false);
		mTitle = jsonObject.optString("clinic_title", "");
		mDoctorId = jsonObject.optString("doc_id", "");
		mDoctorName = jsonObject.optString("doc_name", "");
		mDoctorImage = jsonObject.optString("image", "");
		mHospital = jsonObject.optString("doc_hospital", "");
		mTime = jsonObject.optString("time", "");
		return this;
	}
}
