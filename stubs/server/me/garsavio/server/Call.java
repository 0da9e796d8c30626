/*
 * Part of the replacement of the app's servers: one request as a handler sees it.
 */
package me.garsavio.server;

import java.util.LinkedHashMap;
import java.util.Map;

/** Method, path, the query and form parameters together (any are accepted), and path variables. */
public final class Call {
	public final String method;
	public final String path;
	public final Map<String, String> params;
	public final Map<String, String> pathVars;
	public final String body;
	/** Request headers by lower-case name (first value), e.g. "cookie". */
	public final Map<String, String> headers;
	public final Store store;

	Call(String method, String path, Map<String, String> params, Map<String, String> pathVars, String body,
			Map<String, String> headers, Store store) {
		this.method = method;
		this.path = path;
		this.params = new LinkedHashMap<>(params);
		this.pathVars = pathVars;
		this.body = body;
		this.headers = headers;
		this.store = store;
	}

	public boolean isPost() {
		return "POST".equalsIgnoreCase(method);
	}

	/** A query/form parameter, or a {name} segment of the path pattern; null when absent. */
	public String param(String name) {
		String v = params.get(name);
		return v != null ? v : pathVars.get(name);
	}

	public String param(String name, String fallback) {
		String v = param(name);
		return v == null || v.isEmpty() ? fallback : v;
	}

	public int intParam(String name, int fallback) {
		try {
			return Integer.parseInt(param(name, String.valueOf(fallback)).trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	/** The caller's device id, from the app's common parameters (device_id, or deviceId). */
	public String deviceId() {
		return param("device_id", param("deviceId", ""));
	}
}
