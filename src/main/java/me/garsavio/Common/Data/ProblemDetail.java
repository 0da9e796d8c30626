/*
 * Parses one problem's detail response into flat fields that screens read through getters.
 * fromJSONObject draws from two levels: the nested "problem" object supplies clinic, price, title,
 * id, status and interactive count, while the top level supplies the post batches, the doctor
 * fields, flags, the limit string and the optional summary. Each entry of the top-level "content"
 * array becomes a ProblemPostBatch, which in turn builds RemoteProblemPost items. The method fills
 * this instance and returns it, so the usual call is new ProblemDetail().fromJSONObject(json).
 */
package me.garsavio.Common.Data;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProblemDetail {

	/**
	 * Stays -1 until parsing, and parsing also falls back to -1 when "clinic_no" is absent.
	 */
	private int mClinicId = -1;
	
	private int mFavorNum;
	private int mPrice;
	private int mAssessmentChoice;
	private String mProblemTitle;
	private String mDoctorId;
	private String mProblemId;
	private String mDoctorName;
	private String mDoctorTitle;
	private String mDoctorImageUrl;
	private boolean mIsFavor;
	private boolean mIsMine;
	/**
	 * Holds ProblemPostBatch objects in response order; fromJSONObject replaces it with a new list
	 * on each call.
	 */
	private LinkedList mPostList;
	private int mProblemStatus;
	private String mExceedLimitStr;
	private boolean mIsGood;
	private boolean mIsQuick;
	private ProblemDetail$ProblemSummary mSummary;
	private int mInteractiveCount;
	
	public int getAssessmentChoice() {
		return mAssessmentChoice;
	}

	public int getClinicId() {
		return mClinicId;
	}

	public String getDoctorId() {
		return mDoctorId;
	}

	public String getDoctorImageUrl() {
		return mDoctorImageUrl;
	}

	public String getDoctorName() {
		return mDoctorName;
	}

	public String getDoctorTitle() {
		return mDoctorTitle;
	}

	public String getExceedLimitStr() {
		return mExceedLimitStr;
	}

	public int getFavorNum() {
		return mFavorNum;
	}

	/**
	 * The int field is boxed on return, so callers get -1 rather than null when the key was
	 * missing.
	 */
	public Integer getInteractiveCount() {
		return mInteractiveCount;
	}

	public List getPostList() {
		return mPostList;
	}

	public int getPrice() {
		return mPrice;
	}

	public String getProblemId() {
		return mProblemId;
	}

	public int getProblemStatus() {
		return mProblemStatus;
	}

	public String getProblemTitle() {
		return mProblemTitle;
	}

	public ProblemDetail$ProblemSummary getSummary() {
		return mSummary;
	}

	public boolean isFavor() {
		return mIsFavor;
	}

	/**
	 * True whenever the server sent any non-empty "exceed_limit_string"; parsing stores "" when
	 * the key is absent, which makes this false.
	 */
	public boolean isFreeLimited() {
		return !TextUtils.isEmpty(mExceedLimitStr);
	}

	public boolean isGood() {
		return mIsGood;
	}

	public boolean isMine() {
		return mIsMine;
	}

	public boolean isQuick() {
		return mIsQuick;
	}

	public ProblemDetail fromJSONObject(JSONObject json) {
		mPostList = new LinkedList();
		JSONObject problem = json.optJSONObject("problem");
		this.mClinicId = problem.optInt("clinic_no", -1);
		this.mFavorNum = problem.optInt("favor_num", 0);
		this.mPrice = problem.optInt("price", 0);
		this.mAssessmentChoice = problem.optInt("assessment_choice", 0);
		// The title is URL-decoded twice, so a double-encoded value such as "%2520" becomes "%20"
		// and then a space.
		this.mProblemTitle = URLDecoder.decode(URLDecoder.decode(problem.optString("title")));
		this.mProblemId = problem.optString("id");
		String status = problem.optString("status");
		// Each known one-letter code maps to a status number; an unrecognised or empty code leaves
		// mProblemStatus unchanged, which is 0 on a new object.
		if (status.equals("a"))
			this.mProblemStatus = 2;
		else if(status.equals("c"))
			this.mProblemStatus = 5;
		else if (status.equals("s"))
			this.mProblemStatus = 4;
		else if (status.equals("n"))
			this.mProblemStatus = 1;
		else if (status.equals("v"))
			this.mProblemStatus = 6;
		else if (status.equals("e"))
			this.mProblemStatus = 3;
		else if (status.equals("d"))
			this.mProblemStatus = 7;
		
		JSONArray contentArray = json.optJSONArray("content");
		for (int i = 0; i < contentArray.length(); i++) {
			JSONObject postBatchObj = contentArray.optJSONObject(i);
			// ProblemPostBatch.fromJSON returns null when a batch's embedded content cannot be
			// parsed, and such batches are left out of the list.
			ProblemPostBatch postBatch = new ProblemPostBatch().fromJSON(postBatchObj);
			if (postBatch != null) {
				mPostList.add(postBatch);
			}
		}
		
		this.mDoctorImageUrl = json.optString("image");
		this.mDoctorName = json.optString("doc_name");
		this.mDoctorTitle = json.optString("doc_title");
		this.mDoctorId = json.optString("doc_id");
		this.mIsFavor = json.optBoolean("is_favor");
		this.mIsMine = json.optBoolean("is_mine");
		
		// An explicit empty default keeps this field non-null, so isFreeLimited can test it
		// directly.
		this.mExceedLimitStr = json.optString("exceed_limit_string", "");
		
		this.mIsGood = json.optBoolean("is_good", false);
		this.mIsQuick = json.optBoolean("is_quick", false);
		
		// The summary is built only when the key is present; otherwise getSummary returns whatever
		// was there before, which is null on a new object.
		if (json.has("summary_text")) {
			this.mSummary = new ProblemDetail$ProblemSummary()
					.fromJSONObject(json.optJSONObject("summary_text"));
		}

		// Read from the nested problem object, with -1 marking a missing count.
		this.mInteractiveCount = problem.optInt("interactive_count", -1);
		
		return this;
	}
}
