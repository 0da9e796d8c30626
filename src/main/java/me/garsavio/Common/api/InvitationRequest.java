/*
 * Fetches the clinic invitation summary and parses its four required fields into an
 * InvitationInfo.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitationRequest extends GetRequest {

	@Override
	protected Result parseResult(Context context, String content) {
		InvitationInfo info;
		try {
			JSONObject jsonobj = new JSONObject(content);
			info = new InvitationInfo();
			info.inquiryNum = jsonobj.getInt("inquiry_num");
			info.problemNum = jsonobj.getInt("problem_num");
			info.inviteCode = jsonobj.getString("invite_code");
			info.inviteNum = jsonobj.getInt("invite_num");
			
		} catch (JSONException e) {
			// Any missing or mistyped field makes the payload null and discards fields already
			// set.
			info = null;
		}
		return new Result(info);
	}
	
	@Override
	public String getPath() {
		return "/api/clinic/invitation/";
	}
	
	/**
	 * Protected and passing a null listener, so only same-package code or subclasses can create
	 * it.
	 */
	protected InvitationRequest() {
		super(null);
	}

}
