/*
 * Requests recommended doctors for a clinic, paged by offset and count and filtered by a query
 * text, and turns the JSON array reply into a list of DoctorRecommends.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.garsavio.Common.Data.DoctorRecommends;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;
import org.json.JSONObject;

public class DoctorRecommendsRequest extends GetRequest {
	private int clinicNo;
	private int startNum;
	private int count;
	private String query;
	public DoctorRecommendsRequest(int clinicNo, int startNum, int count, String query, RequestListener listener) {
		super(listener);
		this.clinicNo = clinicNo;
		this.startNum = startNum;
		this.count = count;
		this.query = query;
	}@Override
	protected Result parseResult(Context context, String response) {
		List<DoctorRecommends> result = new ArrayList<DoctorRecommends>();
		try {
			JSONArray jsonArray  = new JSONArray(response);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				DoctorRecommends item = (DoctorRecommends)(new DoctorRecommends()).fromJSONObject(jsonObj);
				result.add(item);
			}
		} catch (Exception e) {
			// Unlike the other list requests here, an error keeps the items parsed before it, so a
			// bad element yields a shorter list rather than null.
			e.printStackTrace();
		}
		return new Result(result);
	}

	@Override
	public String getPath() {
		// The query is form encoded and must not be null, since URLEncoder.encode throws on null;
		// clinicNo 3, startNum 0, count 10 and query "a b" give
		// ...?clinic_no=3&start_num=0&count=10&query=a+b.
		return String.format(Locale.US, "/api/clinic/doctor_recommends/?clinic_no=%d&start_num=%d&count=%d&query=%s", this.clinicNo, this.startNum, this.count, URLEncoder.encode(this.query));

	}

}
