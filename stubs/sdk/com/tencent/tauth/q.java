/*
 * Stand-in for the Tencent QQ sign-in SDK (com.tencent.tauth), which this build cannot have; it
 * keeps the obfuscated names the app's code calls. It never signs anyone in.
 */
package com.tencent.tauth;

public final class q {

	private q() {
	}

	/**
	 * Asks for the QQ account of an access token; the listener hears the answer. The stand-in
	 * cannot ask, so the listener always hears a failure, on the calling thread.
	 */
	public static void a(String accessToken, com.tencent.tauth.b.d listener) {
		listener.a(-1, r.ERROR_DESCRIPTION);
	}
}
