/*
 * Posts a phone number to ask for an activation code; the reply is not parsed, and parseResult
 * returns null.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public class SendActivateCodeRequest extends PostRequest {
    private String phone;

    public SendActivateCodeRequest(String phone, RequestListener listener) {
        super(listener);
        this.phone = phone;
    }

    @Override
    protected Result parseResult(Context context, String result) {
        return null;
    }

    @Override
    public String getPath() {
        return "/api/accounts/send_activate_code/";
    }

    @Override
    protected String[] getParamPairs() {
        return new String[]{
                "phone", phone,
        };
    }
}
