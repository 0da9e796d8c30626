/*
 * Stand-in for the Tencent QQ sign-in SDK (com.tencent.tauth), which this build cannot have; it
 * keeps the obfuscated names the app's code calls. It never signs anyone in.
 */
package com.tencent.tauth.b;

/**
 * Listener of an SDK call made with an access token: a(int, String) reports a failure (code and
 * message), a(Object) the result. The stand-in only ever calls the failure form.
 */
public interface d {
	void a(int code, String message);

	void a(Object result);
}
