/*
 * Posts a phone number to a clinic order, on the same order path that ClinicOrderPaidRequest reads
 * with GET, and returns the server's error code.
 */
package me.garsavio.Common.api;

import android.content.Context;

import org.json.JSONObject;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public class ClinicOrderRequest extends PostRequest {

	private String telNo;
	private String orderId;
	
	public ClinicOrderRequest(String telNo, String orderId, RequestListener l) {
		super(l);
		this.telNo = telNo;
		this.orderId = orderId;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		// Starts at 1, so a missing error key or an unparsable body yields 1, never 0.
		int error = 1;
		try {
			JSONObject o = new JSONObject(response);
			if (o.has("error")) {
				error = o.getInt("error");
			}
		} catch (Exception e) {
		}
		return new Result(error);
	}

	@Override
	public String getPath() {
		return String.format("/api/clinic/order/%s/", orderId);
	}

	@Override
	protected String[] getParamPairs() {
		return new String[] { 
				"tel_no", telNo
		};
	}

}
