/*
 * Lists clinic problems a page at a time, filtered either by clinic number or by doctor id: the
 * constructor flag picks which query key carries the value, and parseResult maps the JSON array
 * reply onto ClinicProblem items.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.garsavio.Common.Data.ClinicProblem;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClinicProblemListRequest extends GetRequest {
	private int type;
	private String value;
	private int startNum;
	private int count;
	/**
	 * When true the query value is sent as doc_id, otherwise as clinic_no.
	 */
	private boolean useDocId = false;
	public ClinicProblemListRequest(String query, int startNum, int count,
			int type, boolean isDocId, RequestListener listener) {
		super(listener);
		this.type = type;
		this.value = query;
		this.startNum = startNum;
		this.count = count;
		this.useDocId = isDocId;
	}
	@Override
	protected Result parseResult(Context context, String response) {
		List<ClinicProblem> result = new ArrayList<ClinicProblem>();
		try {
			JSONArray jsonArray  = new JSONArray(response);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				ClinicProblem item = new ClinicProblem();
				item.fromJSONObject(jsonObj);
				result.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On any exception the Result holds null, dropping items already parsed.
			result = null;
		}
		return new Result(result);
	}

	@Override
	public String getPath() {
		// status=1 and sort=1 are fixed; query 7, startNum 0, count 20, type 2 and the flag false
		// give /api/clinic/problem/?clinic_no=7&start_num=0&count=20&status=1&sort=1&type=2.
		return String.format(Locale.US, "/api/clinic/problem/?%s=%s&start_num=%d&count=%d&status=1&sort=1&type=%d", this.useDocId? "doc_id":"clinic_no", this.value, this.startNum, this.count, this.type);

	}

}
