/*
 * Requests one clinic doctor's details by doctor id and fills a ClinicDoctorDetail from the JSON
 * object reply.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.Data.ClinicDoctorDetail;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据医生ID获取医生信息
 *
 */
public class ClinicDoctorDetailRequest extends GetRequest {
	private String doctorId;
	public ClinicDoctorDetailRequest(String doctorId, RequestListener listener) {
		super(listener);
		this.doctorId = doctorId;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		ClinicDoctorDetail detail = new ClinicDoctorDetail();
		try {
			JSONObject jsonObj = new JSONObject(response);
			detail.fromJSONObject(jsonObj);
		} catch (JSONException e) {
		}
		// The parse error is ignored, so callers always get a Result holding a ClinicDoctorDetail,
		// possibly empty or partly filled, and cannot tell failure from an empty reply.
		return new Result(detail);

	}
	@Override
	public String getPath() {
		// Doctor id 42 gives /api/clinic/doctor/42/detail/.
		return String.format("/api/clinic/doctor/%s/detail/", doctorId);
	}

}
