/*
 * Pays an order from the account balance: the order id goes into the request path, the cost is
 * sent as a form pair, and parseResult turns the JSON reply into a BalancePaymentResult.
 */
package me.garsavio.Common.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public class BalancePaymentRequest extends PostRequest {
	private String orderId;
	private int cost;

	public BalancePaymentRequest(String orderId, int cost,
			RequestListener listener) {
		super(listener);
		this.orderId = orderId;
		this.cost = cost;
	}

	@Override
	protected Result parseResult(Context context, String result) {
		BalancePaymentResult balancePaymentResult = new BalancePaymentResult();

		try {
			JSONObject json = new JSONObject(result);
			// Any value other than 1 counts as failure; a missing success key or invalid JSON
			// leaves a null payload in the returned Result.
			balancePaymentResult.success = json.getInt("success") == 1;
			if (json.has("message")) {
				balancePaymentResult.message = json.getString("message");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			balancePaymentResult = null;
		}

		return new Result(balancePaymentResult);
	}

	@Override
	public String getPath() {
		return String.format(
				"/api/clinic/problem/%s/paid_by_balance/",
				orderId);
	}

	@Override
	protected String[] getParamPairs() {
		return new String[] { "cost", "" + cost };
	}

}
