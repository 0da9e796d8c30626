/*
 * Fetches the user order list from /api/clinic/user_order/ and maps each JSON array element to a
 * PhoneOrder in a Result.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import me.garsavio.Common.Data.PhoneOrder;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhoneOrderListRequest extends GetRequest {

	public PhoneOrderListRequest(RequestListener listener) {
		super(listener);
	}

	@Override
	protected Result parseResult(Context context, String response) {
		List<PhoneOrder> result = new ArrayList<PhoneOrder>();
		try {
			JSONArray jsonArray  = new JSONArray(response);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				// The cast and element parse share one catch with the array parse, so any failure
				// yields a Result holding null instead of a partial list.
				PhoneOrder item = (PhoneOrder)(new PhoneOrder()).fromJSONObject(jsonObj);
				result.add(item);
			}
		} catch (Exception e) {
			result = null;
		}
		return new Result(result);
	}

	@Override
	public String getPath() {
		return "/api/clinic/user_order/";
	}

}
