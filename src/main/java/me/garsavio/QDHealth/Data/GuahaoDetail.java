/*
 * Holds the server's reply to one registration: a result code and message, an order status, and
 * the booked ticket's hospital, clinic, doctor, date, time, number and patient fields. BaseBean
 * fills each field from the key given in its @JsonField annotation. This class only narrows the
 * parse's return type and exposes getters and setters. Callers compare getResultCode() against the
 * RESULT constants and getStatus() against the STATUS constants converted to strings.
 */
package me.garsavio.QDHealth.Data;

import java.io.Serializable;

import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

import org.json.JSONObject;

public class GuahaoDetail extends BaseBean implements Serializable {
	private static final long serialVersionUID = 8109233012951925317L;
	/**
	 * Result codes for getResultCode(). RESULE_OK, with value 1, is also the declared default for
	 * a missing success key.
	 */
	public static final int RESULE_OK = 1;
	public static final int RESULT_ID_ERROR = 2;
	public static final int RESULT_PASS_REQUIRED = 3;
	public static final int RESULT_NO_QUOTA = 4;
	public static final int RESULT_OTHER_ERRORS = 5;

	/**
	 * Status codes. mStatus is a String, so compare it with strings such as "" + STATUS_CANCELLED,
	 * which gives "2".
	 */
	public static final int STATUS_OK = 1;
	public static final int STATUS_CANCELLED = 2;
	public static final int STATUS_DEFAULT = 3;
	public static final int STATUS_USED = 4;

	@JsonField(key = "success", defaultValue = "" + RESULE_OK)
	private int mResultCode;

	@JsonField(key = "failure_msg", defaultValue = "")
	private String mResultMessage;

	@JsonField(key = "status", defaultValue = "" + STATUS_OK)
	private String mStatus = "" + STATUS_OK;

	@JsonField(key = "order_id")
	private String mOrderId;

	@JsonField(key = "code")
	private String mGuahaoCode;
	@JsonField(key = "hospital_name")
	private String mHospitalName;
	@JsonField(key = "clinic_name")
	private String mDepartmentName;
	@JsonField(key = "expert_name")
	private String mDoctorName;
	@JsonField(key = "date")
	private String mDate;
	@JsonField(key = "time")
	private String mTime;
	@JsonField(key = "number")
	private String mNumber;
	@JsonField(key = "patient_name")
	private String mPatientName;
	@JsonField(key = "identify")
	private String mIdNumber;

	@Override
	public GuahaoDetail fromJSONObject(JSONObject obj) {
		// The cast assumes BaseBean's parse returns this instance. Any other type would throw
		// ClassCastException.
		return (GuahaoDetail) super.fromJSONObject(obj);
	}

	public String getDate() {
		return mDate;
	}

	public String getDepartmentName() {
		return mDepartmentName;
	}

	public String getDoctorName() {
		return mDoctorName;
	}

	public String getGuahaoCode() {
		return mGuahaoCode;
	}

	public String getHospitalName() {
		return mHospitalName;
	}

	public String getIdNumber() {
		return mIdNumber;
	}

	public String getNumber() {
		return mNumber;
	}

	public String getOrderId() {
		return mOrderId;
	}

	public String getPatientName() {
		return mPatientName;
	}

	public int getResultCode() {
		return mResultCode;
	}

	public String getResultMessage() {
		return mResultMessage;
	}

	public String getStatus() {
		return mStatus;
	}

	public String getTime() {
		return mTime;
	}

	public void setDate(String mDate) {
		this.mDate = mDate;
	}

	public void setDepartmentName(String mDepartmentName) {
		this.mDepartmentName = mDepartmentName;
	}

	public void setDoctorName(String mDoctorName) {
		this.mDoctorName = mDoctorName;
	}

	public void setGuahaoCode(String mGuahaoCode) {
		this.mGuahaoCode = mGuahaoCode;
	}

	public void setHospitalName(String mHospitalName) {
		this.mHospitalName = mHospitalName;
	}

	public void setIdNumber(String mIdNumber) {
		this.mIdNumber = mIdNumber;
	}

	public void setNumber(String mNumber) {
		this.mNumber = mNumber;
	}

	public void setOrderId(String mOrderId) {
		this.mOrderId = mOrderId;
	}

	public void setPatientName(String mPatientName) {
		this.mPatientName = mPatientName;
	}

	public void setResultCode(int mResultCode) {
		this.mResultCode = mResultCode;
	}

	public void setResultMessage(String mResultMessage) {
		this.mResultMessage = mResultMessage;
	}

	public void setStatus(String mStatus) {
		this.mStatus = mStatus;
	}

	public void setTime(String mTime) {
		this.mTime = mTime;
	}
}
