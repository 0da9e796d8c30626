/*
 * Fetches the doctors for the id given to the constructor from /api/doctor/d/{id} and parses each
 * JSON array element into a Doctor.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.util.LinkedList;
import java.util.List;

import me.garsavio.Common.Data.Doctor;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorListRequest extends GetRequest {

	private String doctorId;

	public DoctorListRequest(String diseaseId, RequestListener listener) {
		super(listener);
		this.doctorId = diseaseId;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		Result result;
		try {
			List<Doctor> doctorList = new LinkedList<Doctor>();
			JSONArray jsonArray = new JSONArray(response);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.optJSONObject(i);
				Doctor doc = (Doctor) (new Doctor()).fromJSONObject(obj);
				// Elements for which fromJSONObject returns null are skipped, so the list can be
				// shorter than the array.
				if (doc != null) {
					doctorList.add(doc);
				}
			}
			result = new Result(doctorList);
		} catch (JSONException e) {
			// A JSON error returns null, not a Result.
			result = null;
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String getPath() {
		return "/api/doctor/d/" + this.doctorId;
	}
}
