/*
 * Parses one clinic's registration page from JSON into four parts: a department header, an
 * introduction text, a list of expert doctors and a date-ordered list of half-day schedules.
 * fromJSONObject must run before the getters are useful. Until then the header and introduction
 * are null and both lists are empty. Each parse replaces the lists rather than appending to them.
 */
package me.garsavio.QDHealth.Data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import me.garsavio.G7Annotation.json.JsonSerializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class DepartmentGuahaoInfo implements JsonSerializable {

	private GuahaoDepartment mDepartment;
	private String mIntroduction;
	private ArrayList mScheduleList = new ArrayList();;
	private ArrayList mDoctorsList = new ArrayList();;

	@Override
	public Object fromJSONObject(JSONObject obj) {
		// The header is filled through setters from this response's own keys, not through
		// GuahaoDepartment.fromJSONObject, so its department and hospital ids stay null.
		mDepartment = new GuahaoDepartment();
		mDepartment.setDepartmentName(obj.optString("clinic_name", ""));
		mDepartment.setAddress(obj.optString("address", ""));
		mDepartment.setPhone(obj.optString("tel", ""));
		mDepartment.setHospitalName(obj.optString("hospital_name", ""));

		mIntroduction = obj.optString("clinic_intro", "");

		mDoctorsList.clear();
		JSONArray array = obj.optJSONArray("experts");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				mDoctorsList.add(new GuahaoDoctor()
						.fromJSONObject(array.optJSONObject(i)));
			}
		}

		mScheduleList.clear();
		// The parameter is reassigned here, so every read from the top-level object has to happen
		// above this line.
		obj = obj.optJSONObject("register_paiqi");
		if (obj != null) {
			Iterator<String> iterator = obj.keys();
			while (iterator.hasNext()) {
				JSONObject item = obj.optJSONObject(iterator.next());
				if (item != null)
					mScheduleList.add(new GuahaoSchedule()
							.fromJSONObject(item));
			}
		}

		// Keys of register_paiqi come in no fixed order, so the schedules are sorted by their date
		// strings. getDate() is never null because GuahaoSchedule defaults it to "". The
		// comparison is lexicographic, so "10" would sort before "9" unless all dates share a
		// fixed width.
		Collections.sort(mScheduleList, new Comparator<GuahaoSchedule>() {

			@Override
			public int compare(GuahaoSchedule lhs, GuahaoSchedule rhs) {
				return lhs.getDate().compareTo(rhs.getDate());
			}
		});
		return this;
	}

	public GuahaoDepartment getDepartment() {
		return mDepartment;
	}

	public ArrayList getDoctorsList() {
		return mDoctorsList;
	}

	public String getIntroduction() {
		return mIntroduction;
	}

	public ArrayList getScheduleList() {
		return mScheduleList;
	}

	@Override
	public JSONObject toJSONObject() {
		return null;
	}

}
