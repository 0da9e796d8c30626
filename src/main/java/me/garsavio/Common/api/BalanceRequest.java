/*
 * GET request for the account balance that wraps the integer "balance" field in a Result.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceRequest extends GetRequest {

    public BalanceRequest(RequestListener listener) {
        super(listener);
    }

    @Override
    public String getPath() {
        return "/api/clinic/get_balance/";
    }

    @Override
    protected Result parseResult(Context context, String data) {
        // Stays null when the body is not JSON or the field is missing or not an int, so the
        // Result carries null rather than 0.
        Integer balance = null;

        try {
            JSONObject json = new JSONObject(data);
            int t = json.getInt("balance");
            balance = Integer.valueOf(t);
        } catch (JSONException e) {
        	e.printStackTrace();
        }
        return new Result(balance);
    }
}
