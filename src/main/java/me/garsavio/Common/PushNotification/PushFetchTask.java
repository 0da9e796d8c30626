/*
 * Performs one delayed HTTP GET for a user's pending push message on its own thread, with a
 * ten-minute read timeout, and reports the outcome through a Handler. start spawns the thread; run
 * sleeps for the delay, then builds a client and a request, and reads the body. It posts code 0
 * with the text, 1 for a failure, or 2 for a read timeout. The Last-Modified value of each success
 * is kept in a static field shared by every task and sent as If-Modified-Since on later requests.
 */
package me.garsavio.Common.PushNotification;

import android.os.Handler;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

import me.garsavio.Common.net.ApiConfig;

public class PushFetchTask implements Runnable {
	PushCallback callback;
	private int delayMs = 5000;
	private String userId = "";
	/**
	 * Read timeout of 600000 ms (10 minutes), used as the socket timeout; a read that runs past it
	 * ends with result code 2.
	 */
	private int timeoutMs = 600000;
	private static String lastModified = "";
	private Handler handler;
	
	/**
	 * Holds the request from the time it is built until the handler delivers the result and sets
	 * it back to null.
	 */
	HttpUriRequest request;

	public PushFetchTask(String userId, PushCallback callback) {
		// The handler binds to the looper of the thread that constructs the task, so the callback
		// runs on that thread rather than on the fetch thread.
		this.handler = new PushFetchHandler(this);
		this.userId = userId;
		this.callback = callback;
	}	

	/**
	 * Connection setup is capped at 15000 ms whatever the arguments; timeout only sets the socket
	 * read timeout. The threadsafe branch registers plain http on port 80 and SSL https on port
	 * 443 with a pooled manager, while run uses the simple single-connection client.
	 */
	public static HttpClient createHttpClient(int timeout, boolean threadsafe, boolean redirect) {
		BasicHttpParams localParams = new BasicHttpParams();
        HttpClientParams.setRedirecting(localParams, redirect);
        HttpConnectionParams.setConnectionTimeout(localParams, 15000);
        HttpConnectionParams.setSoTimeout(localParams, timeout);

        HttpClient httpClient;
        if (threadsafe) {
	        SchemeRegistry localSchemeRegistry = new SchemeRegistry();
	        PlainSocketFactory localPlainSocketFactory = PlainSocketFactory.getSocketFactory();	
	        localSchemeRegistry.register(new Scheme("http", localPlainSocketFactory, 80));
	        localSchemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));	
	        ThreadSafeClientConnManager localThreadSafeClientConnManager = new ThreadSafeClientConnManager(localParams, localSchemeRegistry);	
	        httpClient = new DefaultHttpClient(localThreadSafeClientConnManager, localParams);
        } else {
	        httpClient = new DefaultHttpClient(localParams);        	
        }
		
		return httpClient;
	}
	
	/**
	 * The assembled URL goes through ApiConfig.toServer before use, and If-Modified-Since appears
	 * only after some earlier task has stored a non-empty lastModified.
	 */
	public static HttpUriRequest buildRequest(String userName) {
		String url = ApiConfig.toServer(String.format("%s%s?userId=%s", "http://pushapi.example:12580", "/push/", userName));
		
		HttpGet httpGet;
		httpGet = new HttpGet(url);
     	   httpGet.addHeader("Cache-Control", "max-age=0");
     	   httpGet.addHeader("If-None-Match", "0");
     	   httpGet.addHeader("Connection", "keep-alive");
		
		if (!TextUtils.isEmpty(lastModified)) {
		        httpGet.addHeader("If-Modified-Since", lastModified);
		}
		
		PushLogger.getInstance().log("url: " + url);
		return httpGet;
	}
	
	/**
	 * Returns the started thread so the caller can check isAlive; the delay is applied inside run,
	 * not before start returns.
	 */
	public Thread start(int delay_ms) {
		this.delayMs = delay_ms;

        Thread fetchThread = new Thread(this);
        fetchThread.setPriority(Thread.MAX_PRIORITY);
        fetchThread.start();
        return fetchThread;
	}
	
	@Override
	public void run() {
		try {
			PushLogger.getInstance().log("start waiting for " + delayMs + " ms");
			// An interrupt during this sleep is caught, and the fetch then proceeds at once.
			Thread.sleep(delayMs);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		PushLogger.getInstance().log("waiting ends");
	
		InputStream content = null;
		try {
			HttpClient client = createHttpClient(timeoutMs,
										false, // no multi-thread support
										false // no auto redirect
										);
			request = buildRequest(userId);
			HttpResponse response = client.execute(request);
			StatusLine status = response.getStatusLine();
			
			if (status.getStatusCode() >= 200
					&& status.getStatusCode() < 300) {
				content = response.getEntity().getContent();
				Header contentEncoding = response.getFirstHeader("Content-Encoding");
				if (contentEncoding != null
						&& contentEncoding.getValue().equalsIgnoreCase("gzip")) {
					// Wraps the body for decompression when the server marks it as gzip, compared
					// case-insensitively.
					content = new GZIPInputStream(content);
				}
				
				lastModified = response.getFirstHeader("Last-Modified").getValue();
				PushLogger.getInstance().log("Last-Modified: " + lastModified);
				
				StringBuilder sb = new StringBuilder();
				BufferedReader br = new BufferedReader(new InputStreamReader(content));
				String line = "";

				// readLine drops line terminators, so a body with the two lines "ab" and "cd" is
				// delivered as "abcd".
				while ((line = br.readLine()) != null) {
					sb.append(line);
					PushLogger.getInstance().log("received: " + line);
				}

				// what 0 marks success with the joined body as obj; the failure messages carry no
				// obj, so the callback gets null data.
				handler.sendMessage(handler.obtainMessage(0, sb.toString()));

			}
			else
				handler.sendEmptyMessage(1);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(1);
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(1);
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			// Only a read timeout maps to code 2, which the result handler retries after 5 seconds
			// instead of the 5 minutes used for code 1; ConnectTimeoutException is caught first
			// above and still yields 1.
			handler.sendEmptyMessage(2);
		} catch (IOException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(1);
		} catch (Throwable t) {
			PushLogger.getInstance().log("catched throwable: " + t.toString());
			t.printStackTrace();
			handler.sendEmptyMessage(1);
		} finally {
			// Closing the outermost stream also closes the wrapped entity stream when gzip is in
			// use.
			if (content != null)
				try {
					content.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}

}
}
