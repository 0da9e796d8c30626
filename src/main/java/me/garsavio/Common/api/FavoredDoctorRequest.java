/*
 * Reads the user's favored doctors, either those whose ids are given, joined with | into one id
 * parameter, or all of them. Each reply entry is a positional array of eleven values copied in
 * order into a FavoredDoctor.
 */
package me.garsavio.Common.api;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.garsavio.Common.Data.FavoredDoctor;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;

public class FavoredDoctorRequest extends GetRequest {
	private String doctorIds;

	public FavoredDoctorRequest(List doctorIds, RequestListener listener) {
		super(listener);
		// An empty list leaves doctorIds null, so getPath requests the full list.
		if (doctorIds.size() > 0) {
			this.doctorIds = StringUtil.join("|", doctorIds);
		}
	}

	/**
	 * 获取用户所有的存档
	 */
	public FavoredDoctorRequest(RequestListener listener) {
		super(listener);
	}

	@Override
	protected Result parseResult(Context context, String response) {
		List<FavoredDoctor> result = new ArrayList<FavoredDoctor>();
		try {
			JSONArray jsonArray  = new JSONArray(response);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONArray jsonObj = jsonArray.optJSONArray(i);
				FavoredDoctor doctor = new FavoredDoctor();
				// Positions are fixed: 0 id, 1 name, 2 title, 3 good-at, 4 reply count, 5 favor
				// count, 6 image, 7 hospital, 8 department, 9 star, 10 assess count; a change in
				// the server's order breaks this mapping.
				doctor.setDoctorId(jsonObj.getString(0));
				doctor.setDoctorName(jsonObj.getString(1));
				doctor.setDoctorTitle(jsonObj.getString(2));
				doctor.setGoodAt(jsonObj.getString(3));
				doctor.setReplyNum(jsonObj.getInt(4));
				doctor.setFavorNum(jsonObj.getInt(5));
				doctor.setImageUrl(jsonObj.getString(6));
				doctor.setHospital(jsonObj.getString(7));
				doctor.setDepartment(jsonObj.getString(8));
				doctor.setStar(jsonObj.getInt(9));
				doctor.setAssessNum(jsonObj.getInt(10));
				result.add(doctor);
			}
		} catch (JSONException e) {
			// A JSON error is printed and the doctors parsed so far are still returned in the
			// Result.
			e.printStackTrace();
		}
		return new Result(result);

	}
	@Override
	public String getPath() {
		// The ids string 7|9 is form encoded and sent as id=7%7C9.
		return TextUtils.isEmpty(this.doctorIds) ? "/api/favor/doctor/" : String.format("/api/favor/doctor/?id=%s", URLEncoder.encode(this.doctorIds));
	}


}
