/*
 * Loads a doctor's details by id with a GET to /api/doctor/{id} and wraps the parsed DoctorDetail
 * in a Result.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.Data.DoctorDetail;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class DoctorDetailByIdRequest extends GetRequest {
	private String doctorId;
	public DoctorDetailByIdRequest(String doctorId, RequestListener listener) {
		super(listener);
		this.doctorId = doctorId;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		Result result;
		try {
			JSONObject jsonObj = new JSONObject(response);
			result = new Result((new DoctorDetail()).fromJSONObject(jsonObj));
		} catch (JSONException e) {
			// A JSON error returns null rather than a Result.
			result = null;
			e.printStackTrace();
		}
		return result;
	}
	@Override
	public String getPath() {
		// Same path as DoctorDetailRequest, which parses the reply as DoctorDetailWithImage
		// instead.
		return "/api/doctor/" + this.doctorId;
	}


}
