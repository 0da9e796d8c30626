/*
 * Posts a phone number to the clinic balance refund endpoint and reads back whether the server
 * flagged success.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceRefundRequest extends PostRequest {

	private String phoneNo;
	
	public BalanceRefundRequest(String phoneNo, RequestListener l) {
		super(l);
		this.phoneNo = phoneNo;
	}
	
	@Override
	protected Result parseResult(Context context, String response) {
		// Stays null when the body isn't JSON or has no integer success key, giving true for 1,
		// false for other numbers and null on failure.
		Boolean succ = null;
		try {
			JSONObject o = new JSONObject(response);
			succ = (o.getInt("success") == 1) ? true : false;
		} catch (JSONException e) {
		}
		return new Result(succ);
	}

	@Override
	public String getPath() {
		return "/api/clinic/balance_refund_request/";
	}

	@Override
	protected String[] getParamPairs() {
		return new String[] { 
				"phone_no", phoneNo
		};
	}

}
