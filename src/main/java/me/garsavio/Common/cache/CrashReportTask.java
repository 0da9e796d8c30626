/*
 * Runnable that merges the saved crash text from AppPrefs with a new stack trace and posts the
 * resulting JSON as the crash_info form field to the crash-report URL. It clears the saved text
 * once the server answers 200. ErrorReporter posts it to its background handler, so the blocking
 * HTTP call runs off the main thread.
 */
package me.garsavio.Common.cache;

import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

import me.garsavio.Common.net.HttpHelper;
import me.garsavio.Common.api.CrashReportRequest;
import me.garsavio.Common.util.AppPrefs;

import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

/*
 * 错误报告上报任务。
 * 将已收集的错误信息上报，成功后清除本地保存的错误信息。
 */
class CrashReportTask implements Runnable{
	private String stackTrace = null;
	private Context context = null;

	public CrashReportTask(Context ctx, String crashInfo){
		stackTrace = crashInfo;
		context = ctx;
	}

	@Override
	public void run() {
		String oldString = AppPrefs.getInstance(context).getCrashInfo();
		// There is nothing to send when both the stored and the new text are empty, as with the
		// startup post of "".
		if (TextUtils.isEmpty(oldString) && TextUtils.isEmpty(stackTrace)) {
			return;
		}
		String reportJson = ErrorReporter.buildReportJson(context, oldString, stackTrace);
		// buildReportJson returns null when no non-empty entry survives parsing.
		if (TextUtils.isEmpty(reportJson)) {
			return;
		}

		try {
			HttpClient httpClient = HttpHelper.createClient(true, false);
			HttpHelper.setTimeout(httpClient, 15000);

			// The request object is used here only for its URL, and the body is built below.
			CrashReportRequest request = new CrashReportRequest(stackTrace, null);

			String getUrl = request.getUrl();
			HttpPost httpPost = new HttpPost(getUrl);
			httpPost.addHeader("Accept-Encoding", "gzip");
			List<NameValuePair> params = new LinkedList<NameValuePair>();
			params.add(new BasicNameValuePair("crash_info", reportJson));
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			// Only a 200 reply clears the stored crash text, by writing an empty string. Any other
			// status or an exception leaves the text for the next run.
			if (httpClient.execute(httpPost).getStatusLine().getStatusCode() == HttpStatus.SC_OK){
				AppPrefs.getInstance(context).addCrashInfo("");
			}
		} catch (Exception e) {
		} 
	}
}
