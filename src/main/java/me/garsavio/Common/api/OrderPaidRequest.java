/*
 * GET request that asks whether a balance order has been paid and wraps the answer in a Result.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONObject;

public class OrderPaidRequest extends GetRequest {

    private String orderId;

    public OrderPaidRequest(String orderId, RequestListener listener) {
        super(listener);
        this.orderId = orderId;
    }

    @Override
    public String getPath() {
        return String.format("/api/clinic/balance/order/%s/", orderId);
    }

    @Override
    protected Result parseResult(Context context, String data) {
        // false is the default when the field is missing or parsing throws, so a failed read looks
        // the same as unpaid.
        boolean paid = false;
        try {
            JSONObject json = new JSONObject(data);
            if (json.has("paid")) {
                paid = json.getBoolean("paid");
            }
        }
        catch (Exception e) {
        	e.printStackTrace();
        }
        return new Result(paid);
    }

}
