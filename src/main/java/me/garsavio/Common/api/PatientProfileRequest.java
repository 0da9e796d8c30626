/*
 * Posts a patient's name, birthday, sex and id to the patient profile endpoint and returns the
 * reply parsed into a PatientProfileInfo.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class PatientProfileRequest extends PostRequest {

	private String sex;
	private String name;
	private String birthday;
	private int patientId;
	private int patientType;
	
	public PatientProfileRequest(int id, String name, String birthday, String sex, int patientType, RequestListener l) {
		super(l);
		this.patientId = id;
		this.name = name;
		this.birthday = birthday;
		this.patientType = patientType;
		this.sex = sex;
	}
	
	@Override
	protected Result parseResult(Context context, String response) {
		// Created before parsing, so a failed parse still yields a non-null result holding a
		// default or partly filled profile.
		PatientProfileInfo info = new PatientProfileInfo();
		try {
			JSONObject o = new JSONObject(response);
			info.fromJSONObject(o);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new Result(info);
	}

	@Override
	public String getPath() {
		return "/api/patient_profile/";
	}

	@Override
	protected String[] getParamPairs() {
		// An id of -1 makes both the id key and its value null, leaving a null pair in the array;
		// patient type 3 is tagged yuer_child and every other type yuer_parent.
		return new String[] { 
				patientId == -1 ? null : "id", patientId == -1 ? null : String.valueOf(patientId),
				"name", name,
				"birthday", birthday,
				"sex", sex,
				"tag", (patientType == 3) ? "yuer_child" : "yuer_parent"
		};
	}

}
