/*
 * GETs one order's detail by order id and parses it into a GuahaoDetail.
 */
package me.garsavio.QDHealth.guahao;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.Data.GuahaoDetail;

import org.json.JSONObject;

public class OrderDetailRequest extends GuahaoGetRequest {

	private String orderId;
	
	public OrderDetailRequest(String orderId, RequestListener listener) {
		super(listener);
		this.orderId = orderId;
	}

	@Override
	protected Result parseResult(Context context, String content) {
		// Any exception during parsing leaves this null, so the listener gets a Result holding
		// null.
		GuahaoDetail guahaoDetail = null;
		try {
			JSONObject jsonObject = new JSONObject(content);
			guahaoDetail = new GuahaoDetail().fromJSONObject(jsonObject);
		} catch (Exception e) {
		}
		return new Result(guahaoDetail);
	}

	@Override
	public String getPath() {
		// The order id becomes a path segment without encoding; for example, "A1" gives
		// /order/order_id/A1/detail.
		return String.format("/order/order_id/%s/detail", this.orderId);
	}

}
