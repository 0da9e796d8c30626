/*
 * Sends a request to a caller-given url and method and maps the JSON reply onto a new instance of
 * a caller-given BaseBean class. For GET requests with caching enabled, send first tries a stored
 * reply keyed by the MD5 of the url, and a fresh reply is stored whenever cacheSeconds is
 * positive.
 */
package me.garsavio.Common.api;

import android.content.Context;
import android.text.TextUtils;

import me.garsavio.Common.Data.RequestCacheManager;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.HttpMethod;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.Crypto;
import me.garsavio.G7Annotation.json.BaseBean;

import org.apache.http.client.HttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelRequest extends ApiRequest {

	private String url;
	private HttpMethod method = HttpMethod.Get;
	private Class responseClass;
	private String[] params;
	private int cacheSeconds = 0;
	private boolean noCache = true;

	public ModelRequest(String url, Class model, String[] params, HttpMethod method, boolean noCache, int cacheSeconds, RequestListener l) {
		super(l);
		this.url = url;
		this.responseClass = model;
		this.params = params;
		this.method = method;
		this.noCache = noCache;
		this.cacheSeconds = cacheSeconds;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		return parseResponse(context, response, false);
	}
	
	/**
	 * Returns null on any parse or instantiation failure; the responseClass needs an accessible
	 * no-argument constructor. fromCache stops a reply read from the cache from being stored
	 * again.
	 */
	protected Result parseResponse(Context context, String response, boolean fromCache) {
		try {
			JSONObject o = new JSONObject(response);
			BaseBean b = (BaseBean) ((BaseBean) responseClass.newInstance()).fromJSONObject(o);
			// Storing only after a successful parse keeps malformed replies out of the cache; the
			// key depends on the url alone, not on params.
			if (!fromCache && cacheSeconds > 0) {
				RequestCacheManager.updateRequestCache(Crypto.md5(url), response, cacheSeconds);
			}
			return new Result(b);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public Result send(HttpClient client) {
		if (!this.noCache && method == HttpMethod.Get) {
			String response = RequestCacheManager.getRequestCache(Crypto.md5(url));
			// An empty or absent cache entry falls through to a real network send.
			if (!TextUtils.isEmpty(response)) {
				return parseResponse(context, response, true);
			}
		}
		return super.send(client);
	}

	@Override
	public HttpMethod getMethod() {
		return method;
	}

	@Override
	public String getPath() {
		return url;
	}

	@Override
	protected String[] getParamPairs() {
		return params;
	}
}
