/*
 * Models one question a user asked, parsed from a JSON object. fromJSONObject maps the one-letter
 * "status" code onto the ProblemStatus constants. It reads every other field with opt lookups that
 * supply defaults, except the creation time, which must parse as a number. The two nested classes
 * only group int codes.
 */
package me.garsavio.Common.Data;

import java.util.Date;

import org.json.JSONObject;

public class UserProblem {
	/**
	 * Payment state codes 0 to 3. PAYSTATUS_MAX is 4, one above the highest code.
	 */
	public class ProblemPaymentStatus {
		public static final int PAYSTATUS_FREE = 1;
		public static final int PAYSTATUS_MAX = 4;
		public static final int PAYSTATUS_PAID = 2;
		public static final int PAYSTATUS_REFUND = 3;
		public static final int PAYSTATUS_UNPAID = 0;

		public ProblemPaymentStatus() {
		}
	}

	/**
	 * Problem state codes 0 to 8 that fromJSONObject stores in mProblemStatus.
	 */
	public class ProblemStatus {
		public static final int STATUS_ANSWERED = 4;
		public static final int STATUS_ASSESSED = 3;
		public static final int STATUS_ASSIGNED = 2;
		public static final int STATUS_CLOSED = 5;
		public static final int STATUS_DEAD = 7;
		public static final int STATUS_EMPTY = 8;
		public static final int STATUS_INITIAL = 0;
		public static final int STATUS_NEW = 1;
		public static final int STATUS_VIEWED = 6;

		public ProblemStatus() {
		}
	}

	private int mAssessment;
	private int mClinicId;
	private String mClinicName;
	private Date mCreatedTime;
	private String mDoctorId;
	private String mDoctorImage;
	private String mDoctorName;
	private boolean mIsViewed;
	private int mPrice;
	private String mPriceInfo;
	private String mProblemId;
	private int mProblemStatus;
	private String mProblemTitle;
	private String mProblemUri;
	private boolean isToDoctor;

	public UserProblem fromJSONObject(JSONObject obj) {
		// Letters map as a→2 assigned, c→5 closed, s→4 answered, n→1 new, v→6 viewed, e→3
		// assessed, d→7 dead and i→8 empty. Any other or missing letter leaves mProblemStatus as
		// it was, so a fresh object keeps 0, STATUS_INITIAL.
		String status = obj.optString("status", "");
		if (status.equals("a"))
			setProblemStatus(2);
		else if (status.equals("c"))
			setProblemStatus(5);
		else if (status.equals("s"))
			setProblemStatus(4);
		else if (status.equals("n"))
			setProblemStatus(1);
		else if (status.equals("v"))
			setProblemStatus(6);
		else if (status.equals("e"))
			setProblemStatus(3);
		else if (status.equals("d"))
			setProblemStatus(7);
		else if (status.equals("i"))
			setProblemStatus(8);

		// created_time_ms must hold decimal milliseconds since the epoch. When it is missing, the
		// empty fallback makes Long.parseLong throw NumberFormatException and the fields after it
		// are never read. For example, "1000" gives a Date one second after the epoch.
		String createdTime = obj.optString("created_time_ms", "");
		mCreatedTime = new Date(Long.parseLong(createdTime));
		mProblemTitle = obj.optString("title", "");
		mAssessment = obj.optInt("assessment_choice", 0);
		mProblemId = obj.optString("id", "");
		mClinicId = obj.optInt("clinic_no", 0);
		mPrice = obj.optInt("price", 0);
		mClinicName = obj.optString("clinic_name", "");
		isToDoctor = obj.optBoolean("to_doc", false);
		mPriceInfo = obj.optString("price_info", "");
		mDoctorId = obj.optString("doc_id", "");
		mDoctorName = obj.optString("doc_name", "");
		mDoctorImage = obj.optString("doc_image", "");
		mIsViewed = obj.optBoolean("is_viewed", false);
		return this;
	}

	public int getAssessment() {
		return mAssessment;
	}

	public int getClinicId() {
		return mClinicId;
	}

	public Date getCreatedTime() {
		return mCreatedTime;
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

	public String getPriceInfo() {
		return mPriceInfo;
	}

	public String getProblemClinicName() {
		return mClinicName;
	}

	public String getProblemId() {
		return mProblemId;
	}

	public int getProblemPrice() {
		return mPrice;
	}

	public int getProblemStatus() {
		return mProblemStatus;
	}

	public String getProblemTitle() {
		return mProblemTitle;
	}

	public String getProblemUri() {
		return mProblemUri;
	}

	public Boolean isToDoctor() {
		return isToDoctor;
	}

	public boolean isViewed() {
		return mIsViewed;
	}

	public void setIsViewed(boolean isViewed) {
		mIsViewed = isViewed;
	}

	public void setProblemStatus(int problemStatus) {
		mProblemStatus = problemStatus;
	}

	public void setProblemTitle(String problemTitle) {
		mProblemTitle = problemTitle;
	}
}
