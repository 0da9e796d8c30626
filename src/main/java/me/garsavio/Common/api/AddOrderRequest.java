/*
 * Posts an order for a clinic problem, with the problem id in the URL path and the cost as a form
 * parameter. The JSON reply becomes an OrderPayInfo wrapped in a Result.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class AddOrderRequest extends PostRequest {
	private String problemId;
	private int cost;
	
	public AddOrderRequest(String problemId, int cost, RequestListener requestListener) {
		super(requestListener);
		this.problemId = problemId;
		this.cost = cost;
	}

	@Override
	protected Result parseResult(Context context, String content) {
		OrderPayInfo payInfo = new OrderPayInfo();
		try {
			JSONObject jsonObj = new JSONObject(content);
			payInfo.balance = jsonObj.getInt("balance");
			payInfo.needPay = jsonObj.getInt("need_pay");
			if (jsonObj.has("order_no"))
				payInfo.orderNo = jsonObj.getString("order_no");
			
		} catch (JSONException e) {
			// A missing or non-integer balance or need_pay makes the whole payload null. order_no
			// is optional and stays null when it is absent.
			payInfo = null;
		}
		
		Result result = new Result(payInfo);
		return result;
	}

	@Override
	public String getPath() {
		return String.format("/api/clinic/problem/%s/add_order/", problemId);
	}
	
	@Override
	protected String[] getParamPairs() {
		// The cost is sent as its decimal text, e.g. 150 becomes "150".
		return new String[] {"cost", ""+cost}; 
	}
}
