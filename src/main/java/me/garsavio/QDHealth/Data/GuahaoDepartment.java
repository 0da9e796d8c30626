/*
 * Extends the hospital record with a department id and name, read from a listing that uses its own
 * keys for the hospital id and phone.
 */
package me.garsavio.QDHealth.Data;

import org.json.JSONObject;

public class GuahaoDepartment extends GuahaoHospital {
	private static final long serialVersionUID = 543118531631532829L;

	private String mDepartmentId;
	private String mDepartmentName;

	@Override
	public GuahaoDepartment fromJSONObject(JSONObject jobj) {
		// The base parse runs first, then yyid and yy_tel overwrite its id and phone. If those
		// keys are absent, the values become "" even when yy_id held one. Name and address keep
		// the base keys' values.
		super.fromJSONObject(jobj);
		setHospitalId(jobj.optString("yyid", ""));
		setDepartmentId(jobj.optString("ksid", ""));
		setPhone(jobj.optString("yy_tel", ""));
		setDepartmentName(jobj.optString("ks_name", ""));
		return this;
	}

	public String getDepartmentId() {
		return mDepartmentId;
	}

	public String getDepartmentName() {
		return mDepartmentName;
	}

	public void setDepartmentId(String mDepartmentId) {
		this.mDepartmentId = mDepartmentId;
	}

	public void setDepartmentName(String mDepartmentName) {
		this.mDepartmentName = mDepartmentName;
	}
}
