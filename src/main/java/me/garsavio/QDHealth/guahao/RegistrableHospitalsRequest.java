/*
 * GETs one page of hospitals open for registration, optionally filtered by grade and area, and
 * parses the "hospitals" array into GuahaoHospital objects.
 */
package me.garsavio.QDHealth.guahao;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.Data.GuahaoHospital;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrableHospitalsRequest extends GuahaoGetRequest {

	private String grade;
	private String area;
	private int page = 1;
	private int count = 20;
	
	/**
	 * @param grade 医院等级
	 * @param area 区域
	 * @param page 页码
	 */
	public RegistrableHospitalsRequest(String grade, String area, int page, int count, RequestListener listener) {
		super(listener);
		this.grade = grade;
		this.area = area;
		this.page = page;
		this.count = count;
	}

	@Override
	protected Result parseResult(Context context, String content) {
		// An empty list, not null, when the array is missing; a JSONException keeps the items
		// parsed before it.
		ArrayList data = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject(content);
			JSONArray jsonArray = jsonObject.optJSONArray("hospitals");
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); ++i) {
					JSONObject itemObj = jsonArray.optJSONObject(i);
					GuahaoHospital guahaoHospital = new GuahaoHospital().fromJSONObject(itemObj);
					data.add(guahaoHospital);
				}
			}
		} catch (JSONException e) {
		}
		return new Result(data);
	}

	@Override
	public String getPath() {
		// Each parameter is appended only when set: an empty grade or area is left out, and so is
		// a page or count of zero or less.
		StringBuilder builder = new StringBuilder("/get_registrable_hospitals?");
		if (!TextUtils.isEmpty(grade)) {
			builder.append("grade=").append(grade).append("&");
		}
		if (!TextUtils.isEmpty(area)) {
			builder.append("area=").append(area).append("&");
		}
		if (page > 0) {
			builder.append("page=").append(page).append("&");
		}
		// For example, grade "3", empty area, page 2 and count 0 give
		// /get_registrable_hospitals?grade=3&page=2&, while count 20 makes the path end in
		// count=20 with no trailing &.
		if (count > 0) {
			builder.append("count=").append(count);
		}
		return builder.toString();
	}

}
