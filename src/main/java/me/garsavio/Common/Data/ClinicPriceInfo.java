/*
 * Holds one price option (wait time, reply rate, price and a payment id) and maps it to and from
 * JSON under four fixed keys. fromJSONObject fills this instance and returns it, and toJSONObject
 * writes the same keys.
 */
package me.garsavio.Common.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class ClinicPriceInfo {
	// 等待时间
	private static final String WAIT_TIME = "wait_time";
	// 回答率
	private static final String REPLY_RATE = "reply_rate";
	// 价格
	private static final String PRICE = "price";
	// 计费ID
	private static final String IOS_PAYMENT_id = "ios_payment_id";

	// 等待时间
	private String mWaitTime;
	// 回答率
	private int mReplyRate;
	// 价格
	private int mPrice;
	// 计费ID
	private String mIosPaymentId;

	/**
	 * Starts with empty strings and zeros, so an unparsed instance still serializes without nulls.
	 */
	public ClinicPriceInfo() {
		super();
		mWaitTime = new String();
		mReplyRate = 0;
		mPrice = 0;
		mIosPaymentId = new String();
	}

	public ClinicPriceInfo fromJSONObject(JSONObject jsonObject) {
		this.mWaitTime = jsonObject.optString(WAIT_TIME, ""); // Can not be
																// null.
		this.mReplyRate = jsonObject.optInt(REPLY_RATE);
		this.mPrice = jsonObject.optInt(PRICE);
		this.mIosPaymentId = jsonObject.optString(IOS_PAYMENT_id, "");
		return this;
	}

	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(WAIT_TIME, mWaitTime);
			jsonObject.put(REPLY_RATE, mReplyRate);
			jsonObject.put(PRICE, mPrice);
			jsonObject.put(IOS_PAYMENT_id, mIosPaymentId);
		} catch (JSONException e) {
		}

		return jsonObject;
	}

	public String toString() {
		return toJSONObject().toString();
	}
}
