/*
 * Posts an order cancellation with the order id and invite code as form pairs, and turns the JSON
 * reply into a CancelOrderResult wrapped in a Result.
 */
package me.garsavio.QDHealth.guahao;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONObject;

public class CancelOrderTask extends GuahaoPostRequest {

	private String orderId;
	private String inviteCode;
	
	public CancelOrderTask(String orderId, String inviteCode, RequestListener listener) {
		super(listener);
		this.orderId = orderId;
		this.inviteCode = inviteCode;
	}
	
	@Override
	protected Result parseResult(Context context, String content) {
		CancelOrderResult cancelResult = new CancelOrderResult();
		try {
			JSONObject jsonObject = new JSONObject(content);
			// success is true only when the reply's "success" field is exactly 1; a missing field
			// defaults to 0, which gives false.
			cancelResult.success = jsonObject.optInt("success", 0) == 1;
			cancelResult.failureMsg = jsonObject.optString("failure_msg");
		} catch (Exception e) {
		}
		// Parse failures are swallowed, so an unparseable reply still returns a result holding the
		// constructor defaults: false and empty text.
		return new Result(cancelResult);
	}

	@Override
	public String getPath() {
		return "/cancel_order";
	}

	@Override
	protected String[] getParamPairs() {
		// Alternating entries: even indexes are parameter names and odd indexes are their values.
		return new String[]{"order_id", orderId, "invite_code", inviteCode};
	}

}
