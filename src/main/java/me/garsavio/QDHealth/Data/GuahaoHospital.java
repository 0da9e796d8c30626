/*
 * Stores a hospital's id, name, phone and address parsed from yy_-prefixed keys. Any missing key
 * becomes "" rather than null. It is Serializable, so it can be carried through Java
 * serialization, and GuahaoDepartment extends it with department fields.
 */
package me.garsavio.QDHealth.Data;

import java.io.Serializable;

import me.garsavio.G7Annotation.json.JsonSerializable;

import org.json.JSONObject;

public class GuahaoHospital implements Serializable, JsonSerializable {

	private static final long serialVersionUID = 6981543435238882614L;
	private String mHospitalId;
	private String mHospitalName;
	private String mPhone;
	private String mAddress;

	@Override
	public GuahaoHospital fromJSONObject(JSONObject obj) {
		// Setters are used instead of direct field writes, so a subclass overriding them would see
		// these values.
		setHospitalId(obj.optString("yy_id", ""));
		setHospitalName(obj.optString("yy_name", ""));
		setPhone(obj.optString("yy_phone", ""));
		setAddress(obj.optString("yy_address", ""));
		return this;
	}

	public String getAddress() {
		return mAddress;
	}

	public String getHospitalId() {
		return mHospitalId;
	}

	public String getHospitalName() {
		return mHospitalName;
	}

	public String getPhone() {
		return mPhone;
	}

	public void setAddress(String mAddress) {
		this.mAddress = mAddress;
	}

	public void setHospitalId(String mHospitalId) {
		this.mHospitalId = mHospitalId;
	}

	public void setHospitalName(String mHospitalName) {
		this.mHospitalName = mHospitalName;
	}

	public void setPhone(String mPhone) {
		this.mPhone = mPhone;
	}

	@Override
	public JSONObject toJSONObject() {
		return null;
	}

}
