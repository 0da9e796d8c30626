/*
 * GETs one doctor's details at a hospital and parses them into a GuahaoDoctorInfo through
 * parseFromJSON.
 */
package me.garsavio.QDHealth.guahao;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.guahaodoctor.GuahaoDoctorInfo;

import org.json.JSONObject;

public class DoctorInfoRequest extends GuahaoGetRequest {

	private String doctorId;
	private String hospitalId;
	
	public DoctorInfoRequest(String did, String hid, RequestListener listener) {
		super(listener);
		this.doctorId = did;
		this.hospitalId = hid;
	}

	@Override
	protected Result parseResult(Context context, String content) {
		// Created before parsing, so any exception during parsing still yields a non-null info
		// object, which may be partly filled.
		GuahaoDoctorInfo doctorInfo = new GuahaoDoctorInfo();
		try {
			JSONObject jsonObject = new JSONObject(content);
			doctorInfo.parseFromJSON(jsonObject);
		} catch (Exception e) {
		}
		return new Result(doctorInfo);
	}

	@Override
	public String getPath() {
		// The hospital comes first in the query, although the constructor takes the doctor id
		// first.
		return String.format("/doctor_info/?hospital=%s&doctor=%s", hospitalId, doctorId);
	}

}
