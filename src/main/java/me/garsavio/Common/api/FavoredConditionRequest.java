/*
 * Reads the user's saved conditions: given a list of ids it asks only for those, joined with |
 * into one id parameter, and otherwise it asks for all. The reply is an array of [id, name] pairs,
 * and the id's type and sign choose the kind number passed to FavoredDisease.
 */
package me.garsavio.Common.api;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.garsavio.Common.Data.FavoredDisease;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;

public class FavoredConditionRequest extends GetRequest {
	private String conditionIds;

	public FavoredConditionRequest(List diseases, RequestListener listener) {
		super(listener);
		// An empty list leaves conditionIds null, so getPath falls back to the unfiltered path.
		if (diseases.size() > 0) {
			this.conditionIds = StringUtil.join("|", diseases);
		}
	}

	/**
	 * 获取用户所有的存档
	 */
	public FavoredConditionRequest(RequestListener listener) {
		super(listener);
	}

	@Override
	protected Result parseResult(Context context, String response) {
		List<FavoredDisease> result = new ArrayList<FavoredDisease>();
		Result retItem;
		try {
			JSONArray jsonArray = new JSONArray(response);
			for (int i = 0; i < jsonArray.length(); i++) {
				// Each entry is an inner array: index 0 holds the id, index 1 the name.
				JSONArray jsonObj = jsonArray.optJSONArray(i);
				String name = jsonObj.getString(1);
				FavoredDisease disease = null;
				if (jsonObj.get(0) instanceof Integer) {
					// Integer ids above 0 get kind 3; zero or negative ones are made positive and
					// get kind 1, so [-5, name] becomes id 5 with kind 1. Any non-integer id is
					// read as a string and gets kind 7.
					if (jsonObj.getInt(0) > 0) {
						int id = jsonObj.getInt(0);
						disease = new FavoredDisease(id, name, 3);
					} else {
						int id = Math.abs(jsonObj.getInt(0));
						disease = new FavoredDisease(id, name, 1);
					}
				} else {
					String id = jsonObj.getString(0);
					disease = new FavoredDisease(id, name, 7);
				}
				if (disease != null) {
					result.add(disease);
				}
			}
			retItem = new Result(result);
		} catch (JSONException e) {
			retItem = null;
			e.printStackTrace();
		}
		return retItem;

	}

	@Override
	public String getPath() {
		// The joined ids are form encoded, so the string 1|2 is sent as id=1%7C2.
		return TextUtils.isEmpty(this.conditionIds) ? "/api/favor/condition/" : String.format("/api/favor/condition/?id=%s", URLEncoder.encode(this.conditionIds));
	}

}
