/*
 * Describes a question together with a doctor's answer and exposes it through read-only getters.
 * Each field is bound to a JSON key by its JsonField annotation for the BaseBean base class. The
 * doctor title comes from the key clinic_title and the problem text from the key ask. The two
 * boolean flags declare a default of false.
 */
package me.garsavio.Common.Data;

import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

public class ClinicProblem extends BaseBean {

	/**
	 * Sort-type codes offered to callers; nothing in this class reads them.
	 */
	public static final int SORT_TYPE_FAVOR = 6;
	public static final int SORT_TYPE_TIME = 4;

	@JsonField(key = "favor_num")
	private int mFavorNum;

	@JsonField(key = "is_favor", defaultValue = "false")
	private boolean mIsFavor;

	@JsonField(key = "time")
	private String mTime;

	@JsonField(key = "doc_name")
	private String mDoctorName;

	@JsonField(key = "clinic_title")
	private String mDoctorTitle;

	@JsonField(key = "hospital")
	private String mHospital;
	
	@JsonField(key = "image")
	private String mDoctorImage;

	@JsonField(key = "ask")
	private String mProblem;

	@JsonField(key = "answer")
	private String mAnswer;

	@JsonField(key = "doc_id")
	private String mDoctorId;

	@JsonField(key = "problem_id")
	private String mProblemId;

	/**
	 * Read through isAudio; the key is_answer_audio falls back to the declared default of false.
	 */
	@JsonField(key = "is_answer_audio", defaultValue = "false")
	private boolean mIsAudio;

	public ClinicProblem() {
		super();
	}

	public String getAnswer() {
		return mAnswer;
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

	public String getDoctorTitle() {
		return mDoctorTitle;
	}

	public int getFavorNum() {
		return mFavorNum;
	}

	public String getHospital() {
		return mHospital;
	}

	public String getProblem() {
		return mProblem;
	}

	public String getProblemId() {
		return mProblemId;
	}

	public String getTime() {
		return mTime;
	}

	public boolean isAudio() {
		return mIsAudio;
	}

	public boolean isFavor() {
		return mIsFavor;
	}
}
