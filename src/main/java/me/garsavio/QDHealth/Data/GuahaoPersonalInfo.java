/*
 * Holds the patient details used for registration: gender, password, name, id number and
 * cellphone. BaseBean reads them from the annotated keys. A missing gender defaults to male and a
 * missing password to "".
 */
package me.garsavio.QDHealth.Data;

import android.content.Context;
import android.text.TextUtils;

import me.garsavio.Common.account.AccountManager;
import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

public class GuahaoPersonalInfo extends BaseBean {
	@JsonField(key = "gender", defaultValue = "true")
	private boolean mIsMale;

	@JsonField(key = "password", defaultValue = "")
	private String mPassword;

	@JsonField(key = "patient")
	private String mPatientName;

	@JsonField(key = "id")
	private String mIdNumber;

	@JsonField(key = "phone")
	private String mCellphone;

	public String getCellphone() {
		return mCellphone;
	}

	public String getIdNumber() {
		return mIdNumber;
	}

	public String getPassword() {
		return mPassword;
	}

	public String getPatientName() {
		return mPatientName;
	}

	public boolean isMale() {
		return mIsMale;
	}

	/**
	 * Returns true only when an id number is present and the signed-in account name equals the
	 * stored cellphone. With nobody signed in the name is null and the result is false. A record
	 * saved under another account's phone also fails.
	 */
	public boolean isValid(Context context) {
		String loginName = AccountManager.getInstance(context).getName();
		return !TextUtils.isEmpty(mIdNumber) && loginName != null
				&& loginName.equals(mCellphone);
	}

	public void setCellphone(String mCellphone) {
		this.mCellphone = mCellphone;
	}

	public void setIdNumber(String mIdNumber) {
		this.mIdNumber = mIdNumber;
	}

	public void setIsMale(boolean mIsMale) {
		this.mIsMale = mIsMale;
	}

	public void setPassword(String mPassword) {
		this.mPassword = mPassword;
	}

	public void setPatientName(String mPatientName) {
		this.mPatientName = mPatientName;
	}

}
