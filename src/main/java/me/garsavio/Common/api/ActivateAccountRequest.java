/*
 * Builds a POST request that activates an account: the constructor keeps the username and
 * activation number, and getParamPairs hands them to PostRequest with the activation path.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public class ActivateAccountRequest extends PostRequest {
	private String username;
	private String activationNum;

	public ActivateAccountRequest(String username, String activationNum, RequestListener listener) {
		super(listener);
		this.username = username;
		this.activationNum = activationNum;
	}
	@Override
	protected Result parseResult(Context context, String response) {
		return null;
	}
	@Override
	public String getPath() {
		return "/api/accounts/activate/";
	}
	@Override
	protected String[] getParamPairs() {
		return new String[]{"username", this.username, "activation_num", this.activationNum};
	}
}
