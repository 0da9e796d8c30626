/*
 * GETs the registration info for one clinic of one hospital and parses the JSON reply into a
 * DepartmentGuahaoInfo.
 */
package me.garsavio.QDHealth.guahao;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.Data.DepartmentGuahaoInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentInfoRequest extends GuahaoGetRequest {

	private String hospitalId;
	private String clinicId;
	
	public DepartmentInfoRequest(String hid, String kid, RequestListener listener) {
		super(listener);
		this.hospitalId = hid;
		this.clinicId = kid;
	}

	@Override
	protected Result parseResult(Context context, String content) {
		DepartmentGuahaoInfo info = new DepartmentGuahaoInfo();
		try {
			JSONObject jsonObject = new JSONObject(content);
			// The info object is created before parsing, so after a JSONException the Result still
			// holds an object, not null, though it may be unfilled or partly filled.
			info.fromJSONObject(jsonObject);
		} catch (JSONException e) {
		}
		return new Result(info);
	}

	@Override
	public String getPath() {
		// Ids are inserted as given, without URL encoding; for example, hid "12" and kid "5" give
		// /keshi_info/?hospital=12&clinic=5.
		return String.format("/keshi_info/?hospital=%s&clinic=%s", hospitalId, clinicId);
	}

}
