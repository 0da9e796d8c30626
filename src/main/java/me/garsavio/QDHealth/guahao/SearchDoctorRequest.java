/*
 * POSTs a doctor search by keyword to /search_doctor and parses the "experts" array into
 * GuahaoSearchDoctor objects.
 */
package me.garsavio.QDHealth.guahao;

import android.content.Context;

import java.util.ArrayList;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.Data.GuahaoSearchDoctor;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchDoctorRequest extends GuahaoPostRequest {

	private String keyword;
	
	public SearchDoctorRequest(String key, RequestListener listener) {
		super(listener);
		this.keyword = key;
	}

	@Override
	protected Result parseResult(Context context, String content) {
		ArrayList data = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject(content);
			// optJSONArray returns null when "experts" is absent; the length call then throws, and
			// the catch below returns the empty list.
			JSONArray jsonArray = jsonObject.optJSONArray("experts");
			for (int i = 0; i < jsonArray.length(); ++i) {
				JSONObject itemObj = jsonArray.optJSONObject(i);
				GuahaoSearchDoctor guahaoDepartment = (GuahaoSearchDoctor) new GuahaoSearchDoctor().fromJSONObject(itemObj);
				// If an exception occurs partway through the loop, the experts added before it
				// stay in the returned list.
				data.add(guahaoDepartment);
			}
		} catch (Exception e) {
		}
		return new Result(data);
	}

	@Override
	public String getPath() {
		return "/search_doctor";
	}

	@Override
	protected String[] getParamPairs() {
		// Sent as the single form pair keyword and its value.
		return new String[]{"keyword", keyword};
	}

}
