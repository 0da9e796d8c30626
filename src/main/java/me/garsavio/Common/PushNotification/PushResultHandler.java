/*
 * Handles each fetch result for the service. A successful body is decrypted and parsed as JSON,
 * and reply notices are recorded and reported. Every result, success or not, schedules the next
 * fetch.
 */
package me.garsavio.Common.PushNotification;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Locale;

import me.garsavio.Common.cache.ReplyRecord;
import me.garsavio.Common.util.Crypto;

import org.json.JSONException;
import org.json.JSONObject;

import com.flurry.android.f;

class PushResultHandler implements PushCallback {
	final PushNotificationService service;
	PushResultHandler(PushNotificationService service) {
		this.service = service;
	}

	@Override
	public void onPushResult(int result, String data) {
		PushLogger.getInstance().log("push return");
		if (result == 0) {
			JSONObject jobj;
			try {
				jobj = new JSONObject(Crypto.decrypt(data));
				// Only push_type 1 is acted on; other types are ignored but still lead to the next
				// fetch.
				if (jobj.getInt("push_type") == 1) {
					int problem_id = jobj.getInt("problem_id");
					int content_id = jobj.getInt("content_id");
					// The value is discarded, but a missing push_msg throws JSONException and
					// skips the record and the report.
					jobj.getString("push_msg");
					ReplyRecord.getInstance(service).recordReply(problem_id, content_id);
					
					Map<String, String> params = new HashMap<String, String>();
					params.put("problem_id", String.format(Locale.US, "%d", problem_id));
					params.put("content_id", String.format(Locale.US, "%d", content_id));
					// hh is the 12-hour clock, so 3 PM is written as 03.
					SimpleDateFormat time_format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
					params.put("time", String.format(time_format.format(new Date())));
					
					f.a("ReceivePush", params);	
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		int wait_time_ms = 5000;
		// Code 1 (failure) waits 300000 ms, which is 5 minutes; codes 0 and 2 retry after 5000 ms.
		if (result == 1) {
			wait_time_ms = 300000;
		}
		PushLogger.getInstance().log("will sleep " + wait_time_ms / 1000 + " seconds");
		service.startPush(wait_time_ms);
	}
}
