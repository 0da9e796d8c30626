/*
 * Loads a disease's detail from /namcs/api_condition/{id}/ and stores the id on the DiseaseDetail
 * before parsing, so the Result always carries the id even when the reply cannot be read.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.Data.DiseaseDetail;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class DiseaseDetailRequest extends GetRequest {

	private String diseaseId;

	public DiseaseDetailRequest(String diseaseId, RequestListener listener) {
		super(listener);
		this.diseaseId = diseaseId;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		DiseaseDetail result = new DiseaseDetail();
		result.setDiseaseId(this.diseaseId);
		try {
			JSONObject jsonObj = new JSONObject(response);
			// Fields are read only when error is 0; a nonzero error, or a missing error key that
			// makes getInt throw, leaves just the id set.
			if(jsonObj.getInt("error") == 0) {
				result.fromJSONObject(jsonObj);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new Result(result);
	}

	@Override
	public String getPath() {
		return String.format("/namcs/api_condition/%s/", this.diseaseId);
	}

}
