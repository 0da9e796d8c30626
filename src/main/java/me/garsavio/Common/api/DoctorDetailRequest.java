/*
 * Fetches a doctor by id from /api/doctor/{id} and parses the reply as DoctorDetailWithImage,
 * which adds an image field to DoctorDetail.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONObject;

public class DoctorDetailRequest extends GetRequest {
	private String doctorId;
	public DoctorDetailRequest(String doctorId, RequestListener listener) {
		super(listener);
		this.doctorId = doctorId;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		// Stays null when parsing fails, and any exception, the cast included, is caught, so the
		// Result then holds null.
		DoctorDetailWithImage doctor = null;

		try {
			JSONObject jsonObj = new JSONObject(response);
			doctor = (DoctorDetailWithImage)(new DoctorDetailWithImage()).fromJSONObject(jsonObj);
		} catch (Exception e) {
			e.printStackTrace();
		}return new Result(doctor);

	}
	@Override
	public String getPath() {
		return String.format("/api/doctor/%s", this.doctorId);
	}

}
