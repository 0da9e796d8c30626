/*
 * Stand-in for the Tencent QQ sign-in SDK (com.tencent.tauth), which this build cannot have; it
 * keeps the obfuscated names the app's code calls. It never signs anyone in: the authorization
 * ends at once with a failure, delivered the way the SDK delivers its answer (the
 * "com.tencent.auth.BROWSER" broadcast whose extras the login screens read).
 */
package com.tencent.tauth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class r {

	/** The broadcast the login screens listen to for the authorization's answer. */
	public static final String ACTION = "com.tencent.auth.BROWSER";

	/** The failure's error code and description (the extras "error" and "error_description"). */
	public static final String ERROR = "unsupported";
	public static final String ERROR_DESCRIPTION = "\u6b64\u7248\u672c\u4e0d\u652f\u6301QQ\u767b\u5f55";

	private r() {
	}

	/**
	 * Starts a QQ authorization (client id, scope, app id, target, callback address); the answer
	 * comes as the ACTION broadcast. Here it is always a failure, with no access_token; a given
	 * listener hears the same failure.
	 */
	public static void a(Context context, String clientId, String scope, String appId, String target,
			String callback, Bundle params, com.tencent.tauth.b.d listener) {
		Intent answer = new Intent(ACTION);
		answer.setPackage(context.getPackageName());
		answer.putExtra("error", ERROR);
		answer.putExtra("error_description", ERROR_DESCRIPTION);
		context.sendBroadcast(answer);
		if (listener != null) {
			listener.a(-1, ERROR_DESCRIPTION);
		}
	}
}
