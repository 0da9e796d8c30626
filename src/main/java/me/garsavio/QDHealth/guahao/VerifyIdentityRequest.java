/*
 * POSTs name, identity, mobile and password to an identity check endpoint and parses the reply
 * into a VerifyIdentityResult. buildUrl ignores opt and the module base URL and returns one fixed
 * absolute address, while getPath returns null.
 */
package me.garsavio.QDHealth.guahao;

import android.content.Context;
import android.util.Log;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public class VerifyIdentityRequest extends GuahaoPostRequest {

	private String name;
	private String identity;
	private String password;
	private String mobile;

	public VerifyIdentityRequest(String name, String identity, String password,
			String mobile, RequestListener listener) {
		super(listener);
		this.name = name;
		this.identity = identity;
		this.password = password;
		this.mobile = mobile;
	}

	@Override
	protected String buildUrl(String opt) {
		StringBuilder url = new StringBuilder();
		url.append("https://guahao.example/InterFace/Verify_identity");
		// Logs the built URL at error level.
		Log.e("url", url.toString());
		return url.toString();
	}

	@Override
	protected Result parseResult(Context context, String content) {
		VerifyIdentityResult result = new VerifyIdentityResult();
		// Parsing is left to the bean's fromJSONString; there is no exception handling here.
		result.fromJSONString(content);
		return new Result(result);
	}

	@Override
	public String getPath() {
		return null;
	}

	@Override
	protected String[] getParamPairs() {

		// Pairs go out in this order: identity, name, mobile, password.
		return new String[] { "identity", identity, "name", name, "mobile",
				mobile, "password", password };
	}

}
