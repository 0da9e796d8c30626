/*
 * GETs one page of registration orders for an identity number and parses the "orders" array into a
 * list of GuahaoDetail.
 */
package me.garsavio.QDHealth.guahao;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.Data.GuahaoDetail;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderHistoryRequest extends GuahaoGetRequest {

	private int page;
	private int count;
	private String identify;
	
	/**
	 * @param identify 身份证号
	 * @param page 页数
	 * @param count 每页的最大个数
	 */
	public OrderHistoryRequest(String identify, int page, int count, RequestListener listener) {
		super(listener);
		this.page = page;
		this.count = count;
		this.identify = identify;
	}

	@Override
	protected Result parseResult(Context context, String content) {
		// Starts empty, so a missing array gives an empty list and a parse failure gives a partial
		// list, never null.
		ArrayList data = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject(content);
			// optJSONArray returns null instead of throwing when "orders" is absent, and the null
			// check below skips the loop in that case.
			JSONArray jsonArray = jsonObject.optJSONArray("orders");
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); ++i) {
					JSONObject obj = jsonArray.optJSONObject(i);
					GuahaoDetail info = new GuahaoDetail().fromJSONObject(obj);
					data.add(info);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return new Result(data);
	}

	@Override
	public String getPath() {
		// For example, identify "X", page 2 and count 10 give
		// /order_history?identify=X&page=2&count=10; the identity is not URL-encoded.
		return String.format(Locale.US, "/order_history?identify=%s&page=%d&count=%d", this.identify, this.page, this.count);
	}

}
