/*
 * Creates configured Apache HttpClient instances and runs requests on them. createClient sets
 * redirect handling, a fixed user agent and a 15-second connect and read timeout. With SSL it also
 * registers TlsSocketFactory for https under a thread-safe connection manager. execute clears
 * expired connections before each call and aborts the request when it fails. setTimeout lets
 * callers change a client's timeout after it is made.
 */
package me.garsavio.Common.net;

import java.io.IOException;
import java.security.KeyStore;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpHelper {
	public static final HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
		HttpResponse response = null;
		try {
			// Drops connections past their keep-alive so the request does not pick up a stale one.
			client.getConnectionManager().closeExpiredConnections();
			response = client.execute(request);
			return response;
		} catch (IOException e) {
			// Aborting releases the connection the failed request held before the exception is
			// rethrown.
			request.abort();
			throw e;
		}
	}

	public static final HttpClient createClient(boolean useSSL, boolean redirect) {
		HttpParams params = new BasicHttpParams();
		HttpClientParams.setRedirecting(params, redirect);
		HttpProtocolParams.setUserAgent(params, "SymptomChecker");
		HttpHelper.applyTimeout(params, 15000);
		if (useSSL) {
			try {
				KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
				// Loading with a null stream initializes an empty store.
				trustStore.load(null, null);
				SSLSocketFactory sf = new TlsSocketFactory(trustStore);
				SchemeRegistry schemeRegistry = new SchemeRegistry();
				schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
				schemeRegistry.register(new Scheme("https", sf, 443));
				ThreadSafeClientConnManager clientCnxnMgr = new ThreadSafeClientConnManager(params, schemeRegistry);
				HttpClient httpClient = new DefaultHttpClient(clientCnxnMgr, params);
				return httpClient;
			} catch (Exception e) {
				return new DefaultHttpClient(params);
			}
		} else {
			return new DefaultHttpClient(params);
		}
	}

    public static void setTimeout(HttpClient client, int timeout) {
        // Changes the client's own params, so the value applies to every later request made
        // through that client.
        applyTimeout(client.getParams(), timeout);
    }

    public static void applyTimeout(HttpParams params, int timeout) {
        HttpConnectionParams.setConnectionTimeout(params, timeout);
		HttpConnectionParams.setSoTimeout(params, timeout);
    }
}
