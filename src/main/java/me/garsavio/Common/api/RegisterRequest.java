/*
 * Registers an account by posting the username and password; parseResult returns null, so the
 * reply yields no Result.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public class RegisterRequest extends PostRequest {
    private String username;
    private String password;
    

    public RegisterRequest(String username, String password, RequestListener listener) {
        super(listener);
        this.username = username;
        this.password = password;
    }

    @Override
    protected Result parseResult(Context context, String result) {
        return null;
    }

    @Override
    public String getPath() {
        return "/api/accounts/register_ex/";
    }

    @Override
    protected String[] getParamPairs() {
        // The same password fills both password1 and password2.
        return new String[]{
                "username", username,
                "password1", password,
                "password2", password
        };
    }
}
