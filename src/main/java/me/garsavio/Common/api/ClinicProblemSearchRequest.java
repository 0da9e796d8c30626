/*
 * Searches a clinic's problems with a GET whose query string fixes status=1 and type=4 and carries
 * clinic number, offset, count, sort order and an optional tag; the JSON array reply becomes a
 * list of ClinicProblem in a Result.
 */
package me.garsavio.Common.api;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.garsavio.Common.Data.ClinicProblem;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClinicProblemSearchRequest extends GetRequest {
	private int sort;
	private String clinicNo;
	private int startNum;
	private int count;
	/**
	 * May be null or empty, in which case query_tag is sent with an empty value.
	 */
	private String queryTag;
	public ClinicProblemSearchRequest(String clinicNo, int startNum, int count, int sort, String queryTag, RequestListener listener) {
		super(listener);
		this.sort = sort;
		this.clinicNo = clinicNo;
		this.startNum = startNum;
		this.count = count;
		this.queryTag = queryTag;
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
			// Any exception, even on a single element, leaves the Result holding null.
			result = null;
		}
		return new Result(result);
	}

	@Override
	public String getPath() {
		// The tag is form encoded, so a space becomes +; clinicNo 3, startNum 0, count 10, sort 2
		// and tag "a b" give
		// ...?clinic_no=3&start_num=0&count=10&status=1&sort=2&type=4&query_tag=a+b.
		return String.format(Locale.US, "/api/clinic/problem/?clinic_no=%s&start_num=%d&count=%d&status=1&sort=%d&type=4&query_tag=%s", this.clinicNo, this.startNum, this.count, this.sort, (TextUtils.isEmpty(queryTag))?"": URLEncoder.encode(this.queryTag));
	}

}
