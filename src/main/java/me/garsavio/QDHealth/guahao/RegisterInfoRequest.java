/*
 * GETs a hospital's registration info by yyid and parses it into a HospitalGuahaoInfo.
 */
package me.garsavio.QDHealth.guahao;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.Data.HospitalGuahaoInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterInfoRequest extends GuahaoGetRequest {

	private String yyid;
	
	public RegisterInfoRequest(String id, RequestListener listener) {
		super(listener);
		yyid = id;
	}

	@Override
	protected Result parseResult(Context context, String content) {
		// Null when the reply is not valid JSON or fromJSONObject throws a JSONException.
		HospitalGuahaoInfo info = null;
		try {
			JSONObject jsonObject = new JSONObject(content);
			info = new HospitalGuahaoInfo().fromJSONObject(jsonObject);
		} catch (JSONException e) {
		}
		return new Result(info);
	}

	@Override
	public String getPath() {
		// Plain string concatenation; a null id puts the text "null" into the query.
		return "/register_info/?yyid=" + yyid;
	}

}
