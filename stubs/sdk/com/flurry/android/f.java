/*
 * Stand-in for the Flurry Analytics SDK's obfuscated class com.flurry.android.f (no registry
 * serves it): a(name, params) and a(name) log an event, b(userId) sets the user id.
 * Analytics only: every call is accepted and nothing is recorded or sent.
 */
package com.flurry.android;

import java.util.Map;

public final class f {

	private f() {
	}

	public static void a(String eventId, Map<String, String> parameters) {
		FlurryAgent.logEvent(eventId, parameters);
	}

	public static void a(String eventId) {
		FlurryAgent.logEvent(eventId);
	}

	public static void b(String userId) {
		FlurryAgent.setUserId(userId);
	}
}
