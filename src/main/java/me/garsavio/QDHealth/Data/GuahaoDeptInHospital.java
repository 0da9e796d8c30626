/*
 * Parses a hospital department into its name and its sub-clinics, each built by
 * GuahaoSubDeptInHospital from the sub_clinics array. A missing array leaves the list empty.
 */
package me.garsavio.QDHealth.Data;

import java.util.ArrayList;

import me.garsavio.G7Annotation.json.JsonSerializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class GuahaoDeptInHospital implements JsonSerializable {
	private String mDeptName;
	private ArrayList mSubDeptList = new ArrayList();;

	@Override
	public GuahaoDeptInHospital fromJSONObject(JSONObject obj) {
		setDepartmentName(obj.optString("cname", ""));
		// Clearing first makes a repeated parse replace the list instead of appending to it.
		mSubDeptList.clear();
		JSONArray array = obj.optJSONArray("sub_clinics");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				// Reusing the parameter is harmless here because cname has already been read.
				obj = array.optJSONObject(i);
				mSubDeptList.add(new GuahaoSubDeptInHospital()
						.fromJSONObject(obj));
			}
		}
		return this;
	}

	public String getDepartmentName() {
		return mDeptName;
	}

	public ArrayList getSubDepartmentList() {
		return mSubDeptList;
	}

	public void setDepartmentName(String mDeptName) {
		this.mDeptName = mDeptName;
	}

	@Override
	public JSONObject toJSONObject() {
		return null;
	}

}
