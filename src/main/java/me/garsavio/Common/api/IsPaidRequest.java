/*
 * Asks whether an order has been paid. It extends ApiRequest directly and picks its HTTP method
 * itself: GET by default, POST with an encrypted info parameter when mUsePostRequest is true.
 * parseResult reads is_paid and reports false whenever the key is missing or the reply fails to
 * parse.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.net.URLEncoder;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.HttpMethod;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.Crypto;

import org.json.JSONException;
import org.json.JSONObject;

public class IsPaidRequest extends ApiRequest
{

	public IsPaidRequest(String orderName, RequestListener listener) {
		super(listener);
		mOrderNo = orderName;
	}

	@Override
	protected Result parseResult(Context context, String result) {
		boolean isPaid = false;
		try {
			JSONObject json = new JSONObject(result);
			if( json.has("is_paid") ){
				isPaid = json.getBoolean("is_paid");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new Result( isPaid);
	}

	@Override
	public HttpMethod getMethod() {
		return mUsePostRequest ? HttpMethod.Post : HttpMethod.Get;
	}

	@Override
	public String getPath() {
		return String.format("/api/clinic/problem_order/%s/is_paid/", mOrderNo);
	}

	@Override
	protected String[] getParamPairs() {
		if(mUsePostRequest){
			try {
				JSONObject json = new JSONObject();
				json.put("type", "cmcc");
				json.put("order_id", mOrderNo);
				json.put("total_price", mTotalPrice);
				json.put("pay_price", mPayPrice);
						
				// The JSON with type, order id and both prices is encrypted and then URL-encoded,
				// so it travels as one form value.
				return new String[]{"info" , URLEncoder.encode(Crypto.encrypt(json.toString()))};
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// A GET, or a POST whose JSON could not be built, sends no parameters.
		return null;
	}
	
	
	private String mOrderNo;
	private boolean mUsePostRequest = false;
	private int mPayPrice = -1;
	private int mTotalPrice = -1;
}
