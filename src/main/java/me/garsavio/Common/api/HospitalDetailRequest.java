/*
 * Fetches one hospital's details by id and parses the whole JSON reply into a HospitalInfo; the
 * path asks for baidu coordinates.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.Data.Poi.HospitalInfo;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class HospitalDetailRequest extends GetRequest {
	private String hospitalId;

	public HospitalDetailRequest(String hospitalId, RequestListener listener) {
		super(listener);
		this.hospitalId = hospitalId;
	}

	@Override
	protected Result parseResult(Context context, String result) {
		Result rst;
		try {
			JSONObject json = new JSONObject(result);
			HospitalInfo hospitalInfo = new HospitalInfo().fromJSONObject(json);
			rst = new Result(hospitalInfo);
		} catch (JSONException e) {
			e.printStackTrace();
			// Invalid JSON makes parseResult return null rather than a Result.
			rst = null;
		}
		return rst;
	}

	@Override
	public String getPath() {
		return String.format("/api/hospital/%s/?coord=baidu", hospitalId);
	}
}
