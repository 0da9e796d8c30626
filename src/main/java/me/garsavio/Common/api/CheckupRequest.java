/*
 * Loads one checkup by id with a GET to /api/checkup/{id}/ and turns the JSON object reply into an
 * ExamItem tagged with that id as its category.
 */
package me.garsavio.Common.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.ExamItem;

public class CheckupRequest extends GetRequest {
	private String checkupId;
	public CheckupRequest(String checkupId, RequestListener listener) {
		super(listener);
		this.checkupId = checkupId;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		Result result;
		try {
			JSONObject jsonObj = new JSONObject(response);
			ExamItem examItem = (ExamItem)(new ExamItem()).fromJSONObject(jsonObj);
			// Set after parsing, so the requested id is the category kept whatever the reply
			// holds.
			examItem.setCategory(this.checkupId);
			result = new Result(examItem);
		} catch (JSONException e) {
			// On a JSON error the method returns null itself, not a Result wrapping null.
			result = null;
			e.printStackTrace();
		}
		return result;

	}
	@Override
	public String getPath() {
		return String.format("/api/checkup/%s/", this.checkupId);
	}

}
