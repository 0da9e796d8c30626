/*
 * Pages through a clinic's doctors: the constructor stores clinic id, offset, page size and doctor
 * type, getPath puts them into the query string, and parseResult turns the JSON array reply into a
 * list of ClinicDoctor.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.garsavio.Common.Data.ClinicDoctor;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClinicDoctorListRequest extends GetRequest {
	protected int clinicId;
	protected int startNum;
	protected int limit;
	protected String docType;

	public ClinicDoctorListRequest(int clinicId, int startNum, int limit, String docType, RequestListener listener) {
		super(listener);
		this.clinicId = clinicId;
		this.startNum = startNum;
		this.limit = limit;
		this.docType = docType;
	}
	@Override
	protected Result parseResult(Context context, String response) {
		List<ClinicDoctor> doctorList = new ArrayList<ClinicDoctor>();
		try {
			JSONArray jsonArray  = new JSONArray(response);
			for (int i = 0; i < jsonArray.length(); i++) {
				// The cast throws ClassCastException if an element is not an object; the broad
				// catch below handles that as well as JSON errors.
				JSONObject jsonObj = (JSONObject)jsonArray.get(i);
				ClinicDoctor doctor = (ClinicDoctor)(new ClinicDoctor()).fromJSONObject(jsonObj);
				doctorList.add(doctor);
			}
		} catch (Exception e) {
			// Any failure makes the Result hold null, not the doctors parsed so far.
			doctorList = null;
		}
		return new Result(doctorList);

	}
	@Override
	public String getPath() {
		// Locale.US keeps the %d digits ASCII on any device locale; clinicId 5, startNum 20, limit
		// 10 and docType x give /api/clinic/5/doctor/?start_num=20&limit=10&doc_type=x.
		return String.format(Locale.US, "/api/clinic/%d/doctor/?start_num=%d&limit=%d&doc_type=%s", this.clinicId, this.startNum, this.limit, this.docType);

	}

}
