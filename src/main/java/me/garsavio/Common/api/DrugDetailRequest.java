/*
 * Loads a drug's details from /api/drugdetail/{id}/ into a DrugDetailInfo wrapped in a Result.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.Data.DrugDetailInfo;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class DrugDetailRequest extends GetRequest {

	private String drugId;

	public DrugDetailRequest(String drugId, RequestListener listener) {
		super(listener);
		this.drugId = drugId;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		Result result;
		try {
			JSONObject jsonObj = new JSONObject(response);
			DrugDetailInfo drug = (DrugDetailInfo) (new DrugDetailInfo()).fromJSONObject(jsonObj);
			// Set after parsing, so the requested id is the one kept whatever the reply holds.
			drug.setDrugId(this.drugId);
			result = new Result(drug);
		} catch (JSONException e) {
			// A JSON error returns null instead of a Result.
			result = null;
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String getPath() {
		return String.format("/api/drugdetail/%s/", this.drugId);
	}

}
