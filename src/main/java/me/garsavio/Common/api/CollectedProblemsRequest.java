/*
 * Lists the user's collected problems, either by page (start and count) or by an explicit set of
 * ids, and parses the JSON array reply into ClinicProblem objects. The constructor used decides
 * the query: the paging one sets both counters, and the id one leaves them at -1.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.garsavio.Common.Data.ClinicProblem;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectedProblemsRequest extends GetRequest {
	private String problemIds;
	/**
	 * A value of -1 marks paging as unused; getPath uses the id query unless both startNum and
	 * count are zero or more.
	 */
	private int startNum = -1;
	private int count = -1;
	
	public CollectedProblemsRequest(int startNum, int count, RequestListener requestListener) {
		super(requestListener);
		this.startNum = startNum;
		this.count = count;
	}
	
	public CollectedProblemsRequest(List<String> ids, RequestListener requestListener) {
		super(requestListener);
		// Ids are joined with '|', e.g. ["3","7"] gives "3|7", which getPath then URL-encodes into
		// the id parameter.
		problemIds = StringUtil.join("|", ids);
	}
	
	@Override
	protected Result parseResult(Context context, String content) {
		Result result;
		List<ClinicProblem> problemList = new ArrayList<ClinicProblem>();
		try {
			JSONArray array = new JSONArray(content);
			JSONObject obj;
			for (int i=0; i < array.length(); i++) {
				obj = array.getJSONObject(i);
				ClinicProblem cp = new ClinicProblem();
				cp.fromJSONObject(obj);
				problemList.add(cp);
			}
			result = new Result(problemList);
		} catch (JSONException e) {
			// Any parse error discards problems already read and yields an empty list, not null.
			result = new Result(new ArrayList<ClinicProblem>());
		}
		
		return result;
	}

	@Override
	public String getPath() {
		return (startNum >= 0 && count >= 0) ? String.format("/api/problem/collect/?start_num=%s&count=%s", String.valueOf(startNum), String.valueOf(count)) :
			String.format("/api/problem/collect/?id=%s", URLEncoder.encode(problemIds));
	}

}
