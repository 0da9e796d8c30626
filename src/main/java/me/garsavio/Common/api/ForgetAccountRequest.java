/*
 * POST request that sends a username to the account-forget endpoint and produces no parsed Result.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public class ForgetAccountRequest extends PostRequest {

    private String username;

    public ForgetAccountRequest(String name, RequestListener listener) {
        super(listener);
        this.username = name;
    }

    @Override
    public String getPath() {
        return "/api/accounts/forget/";
    }

    @Override
    protected String[] getParamPairs() {
        // Pairs alternate key and value: one "username" entry.
        return new String[] { "username", username };
    }

    @Override
    protected Result parseResult(Context context, String data) {
        return null;
    }

}
