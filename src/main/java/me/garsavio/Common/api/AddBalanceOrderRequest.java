/*
 * POST request that creates a balance order for a given cost and reads the returned order number
 * into an OrderInfo2.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONException;
import org.json.JSONObject;
import java.util.Locale;

public class AddBalanceOrderRequest extends PostRequest {

    private int cost;

    public AddBalanceOrderRequest(int cost, RequestListener listener) {
        super(listener);
        this.cost = cost;
    }

    @Override
    public String getPath() {
        return String.format("/api/clinic/balance/add_order/");
    }

    @Override
    protected String[] getParamPairs() {
        // Params alternate key and value; Locale.US keeps the cost in ASCII digits.
        return new String[] { "cost", 
        		String.format(Locale.US, "%d", this.cost) };
    }

    @Override
    protected Result parseResult(Context context, String data) {
        OrderInfo2 orderInfo = new OrderInfo2();
        try {
            JSONObject js = new JSONObject(data);
            // A missing "order_no" still yields an OrderInfo2, with orderNo left null.
            if (js.has("order_no")) {
                orderInfo.orderNo = js.getString("order_no");
            }
        }
        catch (JSONException e) {
            // Malformed JSON makes the Result carry null instead of an empty OrderInfo2.
            orderInfo = null;
        }
        return new Result(orderInfo);
    }
}
