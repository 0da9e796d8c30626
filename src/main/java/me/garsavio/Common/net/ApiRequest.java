package me.garsavio.Common.net;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.garsavio.Common.account.AccountManager;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * One call to the API server. The URL is the base url, the path and the common client
 * parameters; the param pairs (name, value, name, value...) go into the query of a GET and the
 * form body of a POST. The body of a 2xx response is handed to parseResult, whose Result reaches
 * the listener through deliverResult; any other status is a ServerException carrying that status.
 * A NetworkWorker runs the request on its thread and delivers on the UI thread.
 */
public abstract class ApiRequest {

	/**
	 * Set by the worker before the request is sent; subclasses may read it while building the
	 * path or parsing.
	 */
	protected Context context;
	private RequestListener listener;
	/**
	 * Set by cancel() and never cleared; the flag is read through isCancelled.
	 */
	private boolean cancelled = false;

	public ApiRequest(RequestListener listener) {
		this.listener = listener;
	}

	public abstract String getPath();

	public abstract HttpMethod getMethod();

	/**
	 * Name/value pairs in one flat array; a pair whose name is null is skipped.
	 */
	protected abstract String[] getParamPairs();

	protected abstract Result parseResult(Context context, String response);

	protected String getBaseUrl() {
		return ApiConfig.getApiHost();
	}

	protected String getCharset() {
		return "UTF-8";
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * The address before the common parameters: the base url followed by the path. A request
	 * sent to a fixed address of its own overrides this.
	 */
	protected String buildUrl(String baseUrl) {
		return baseUrl + getPath();
	}

	/**
	 * buildUrl(getBaseUrl()), then the common parameters (once a context is set), through
	 * ApiConfig.toServer.
	 */
	public String getUrl() {
		String url = buildUrl(getBaseUrl());
		if (context != null) {
			url = appendQuery(url, ApiConfig.getCommonParams(context));
		}
		return ApiConfig.toServer(url);
	}

	/**
	 * Joins with the right separator: "a" gives "a?q", "a?" gives "a?q", "a?x=1" gives "a?x=1&q".
	 * An empty query leaves the url as it is.
	 */
	private static String appendQuery(String url, String query) {
		if (TextUtils.isEmpty(query)) {
			return url;
		}
		if (url.indexOf('?') < 0) {
			return url + "?" + query;
		}
		if (url.endsWith("?") || url.endsWith("&")) {
			return url + query;
		}
		return url + "&" + query;
	}

	private List<NameValuePair> buildPairs() {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		String[] params = getParamPairs();
		if (params != null) {
			// i + 1 < length stops before a name with no value after it, so an odd-length array
			// drops its last entry.
			for (int i = 0; i + 1 < params.length; i += 2) {
				if (params[i] != null) {
					pairs.add(new BasicNameValuePair(params[i], params[i + 1]));
				}
			}
		}
		return pairs;
	}

	private String encodePairs(List<NameValuePair> pairs) throws UnsupportedEncodingException {
		StringBuilder query = new StringBuilder();
		for (NameValuePair pair : pairs) {
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(URLEncoder.encode(pair.getName(), getCharset())).append('=');
			// A null value is sent as "name=" with nothing after the sign.
			if (pair.getValue() != null) {
				query.append(URLEncoder.encode(pair.getValue(), getCharset()));
			}
		}
		return query.toString();
	}

	protected HttpUriRequest buildHttpRequest() throws IOException {
		String url = getUrl();
		List<NameValuePair> pairs = buildPairs();
		HttpUriRequest request;
		HttpMethod method = getMethod();
		if (method == HttpMethod.Post) {
			HttpPost post = new HttpPost(url);
			// POST sends the pairs as the form body; the query then holds only the common
			// parameters.
			post.setEntity(new UrlEncodedFormEntity(pairs, getCharset()));
			request = post;
		} else if (method == HttpMethod.Delete) {
			request = new HttpDelete(appendQuery(url, encodePairs(pairs)));
		} else {
			// Get, and any method not matched above, sends the pairs in the query, encoded in
			// getCharset().
			request = new HttpGet(appendQuery(url, encodePairs(pairs)));
		}
		// The cookie is looked up through the context; without one the request goes without a
		// Cookie header.
		if (context != null) {
			String cookie = AccountManager.getInstance(context).getCookie();
			if (!TextUtils.isEmpty(cookie)) {
				request.setHeader("Cookie", cookie);
			}
		}
		return request;
	}

	/**
	 * Runs the request on the calling thread. Failures (ServerException for a non-2xx status,
	 * IOException for an unreachable host) are thrown as they are, so the worker reports them through handleError.
	 */
	public Result send(HttpClient client) {
		try {
			HttpResponse response;
			try {
				response = HttpHelper.execute(client, buildHttpRequest());
			} catch (IOException e) {
				// The host could not be reached: later requests try the next API host.
				ApiConfig.nextHost();
				throw e;
			}
			int status = response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();
			// The body is read before the status check, so the ServerException can carry it.
			String body = entity == null ? "" : EntityUtils.toString(entity, getCharset());
			if (status < 200 || status >= 300) {
				throw new ServerException(status, body);
			}
			Result result = parseResult(context, body);
			// Requests that ignore the body (register, favor, delete...) return null: that is a success.
			return result == null ? new Result(null) : result;
		} catch (Exception e) {
			// Rethrows the caught exception unchanged, IOException included; the return below is
			// never reached.
			ApiRequest.<RuntimeException> rethrow(e);
			return null;
		}
	}

	/**
	 * Throws a checked exception unchanged from a method that declares none.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Exception> void rethrow(Exception e) throws T {
		throw (T) e;
	}

	public void deliverResult(Result result) {
		if (listener != null) {
			listener.onResult(this, result);
		}
	}

	public void handleError(Context context, Exception error) {
		if (listener != null) {
			listener.onError(this, error);
		}
	}

	/**
	 * Queues this request on the worker; the other names are the call forms callers use.
	 */
	public void send(NetworkWorker worker) {
		worker.enqueue(this);
	}

	public void submitTo(NetworkWorker worker) {
		send(worker);
	}

	public void execute(NetworkWorker worker) {
		send(worker);
	}

	public void accept(NetworkWorker worker) {
		send(worker);
	}

	public void sendOperation(NetworkWorker worker) {
		send(worker);
	}
}
