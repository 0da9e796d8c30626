/*
 * Fetches a clinic order by id with a GET and reduces the reply to a single paid flag.
 */
package me.garsavio.Common.api;

import android.content.Context;

import org.json.JSONObject;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public class ClinicOrderPaidRequest extends GetRequest {

	private String orderId;

	public ClinicOrderPaidRequest(String orderId, RequestListener l) {
		super(l);
		this.orderId = orderId;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		// Defaults to false, so a missing is_paid key, a malformed body or a non-boolean value all
		// read as unpaid.
		boolean isPaid = false;
		try {
			JSONObject o = new JSONObject(response);
			if (o.has("is_paid")) {
				isPaid = o.getBoolean("is_paid");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new Result(isPaid);
	}

	@Override
	public String getPath() {
		return String.format("/api/clinic/order/%s/", orderId);
	}
}
