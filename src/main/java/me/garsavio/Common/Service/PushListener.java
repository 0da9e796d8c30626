/*
 * Receives push results for PushNotifService. For callback type 0, the payload is passed through
 * Crypto.decrypt and parsed as JSON. A push_type of 1 is a reply to a problem: it is recorded in
 * ReplyRecord, shown as a notification when recordReply returns true, and reported as a
 * "ReceivePush" event with the ids and the current time. Every callback, whatever its type or
 * outcome, ends by rescheduling the service.
 */
package me.garsavio.Common.Service;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Locale;

import me.garsavio.Common.PushNotification.PushCallback;
import me.garsavio.Common.PushNotification.PushLogger;
import me.garsavio.Common.cache.ReplyRecord;
import me.garsavio.Common.util.Crypto;

import org.json.JSONException;
import org.json.JSONObject;

class PushListener implements PushCallback {

    PushNotifService service;

    PushListener(PushNotifService inService) {
        super();
        this.service = inService;
    }

    @Override
    public void onPushResult(int callbackType, String content) {
        PushLogger.getInstance().log("push return");
        if (callbackType == 0) {
            try {
                content = Crypto.decrypt(content);
                JSONObject pushObj = new JSONObject(content);
                int pushType = pushObj.getInt("push_type");
                // Only push_type 1 has a case; other types are parsed and then ignored.
                switch (pushType) {
                    case 1: {
                        int contentId = 0;
                        int problemId = pushObj.getInt("problem_id");
                        contentId = pushObj.getInt("content_id");
                        String message = pushObj.getString("push_msg");
                        // The notification is skipped when recordReply returns false, but the
                        // event below is still sent.
                        if (ReplyRecord.getInstance(this.service).recordReply(problemId, contentId)) {
                            RepliesPullService.showNotification(this.service, problemId, 1, message, this.service.createIntent());
                        }
                        Map<String, String> pushEvent = new HashMap<String, String>();
                        pushEvent.put("problem_id", String.format(Locale.US, "%d", problemId));
                        pushEvent.put("content_id", String.format(Locale.US, "%d", contentId));
                        pushEvent.put("time", String.format(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date())));
                        com.flurry.android.f.a("ReceivePush", pushEvent);
                        break;
                    }
                }
            } catch (JSONException e) {
                // A missing key or bad JSON only prints the trace, and the reschedule below still
                // runs.
                e.printStackTrace();
            }

        }

        // Type 1 waits 300 before the next attempt; every other type, including the handled type
        // 0, waits 5.
        int delaySeconds = (callbackType == 1 ? 300 : 5);
        this.service.scheduleNext(delaySeconds);
    }
}
