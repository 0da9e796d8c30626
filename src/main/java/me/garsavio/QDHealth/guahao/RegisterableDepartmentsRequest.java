/*
 * GETs one page of clinics that accept registration for a department id, and parses the "clinics"
 * array into GuahaoDepartment objects.
 */
package me.garsavio.QDHealth.guahao;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.Data.GuahaoDepartment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterableDepartmentsRequest extends GuahaoGetRequest {

	private String kid;
	private int page;
	private int size;
	
	/**
	 * @param kid 需要查询的科室ID
	 */
	public RegisterableDepartmentsRequest(String kid, int page, int size, RequestListener listener) {
		super(listener);
		this.kid = kid;
		this.page = page;
		this.size = size;
	}

	@Override
	protected Result parseResult(Context context, String content) {
		// Never null: a missing array gives an empty list, and a JSONException keeps the items
		// parsed before it.
		ArrayList data = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject(content);
			JSONArray jsonArray = jsonObject.optJSONArray("clinics");
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); ++i) {
					// optJSONObject returns null for a non-object entry, and that null is passed
					// on to fromJSONObject.
					JSONObject itemObj = jsonArray.optJSONObject(i);
					GuahaoDepartment guahaoDepartment = new GuahaoDepartment().fromJSONObject(itemObj);
					data.add(guahaoDepartment);
				}
			}
		} catch (JSONException e) {
		}
		return new Result(data);
	}

	@Override
	public String getPath() {
		// For example, kid "9", page 1 and size 20 give
		// /get_registerable_clinics/?kid=9&page=1&size=20.
		return String.format(Locale.US, "/get_registerable_clinics/?kid=%s&page=%d&size=%d", this.kid, this.page, this.size);
	}

}
