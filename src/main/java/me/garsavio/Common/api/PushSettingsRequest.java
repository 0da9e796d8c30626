/*
 * Fetches the user's push settings for this device and parses the three required flags into a
 * PushSettings.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PushSettingsRequest extends GetRequest {

    public PushSettingsRequest(RequestListener onMessageListener) {
        super(onMessageListener);
    }

    @Override
    protected Result parseResult(Context context, String content) {
        PushSettings pushSettings;
        try {
            JSONObject obj = new JSONObject(content);
            pushSettings = new PushSettings();

            pushSettings.doctorPush = obj.getBoolean("doctor_push");
            pushSettings.newsPush = obj.getBoolean("news_push");
            pushSettings.shortNewsPush = obj.getBoolean("short_news_push");
        } catch (JSONException e) {
            // All three flags are required, so a missing one yields a null payload rather than
            // partial settings.
            pushSettings = null;
        }
        return new Result(pushSettings);

    }

    @Override
    public String getPath() {
        // The platform is fixed to android, and the device id is looked up through the inherited
        // context.
        return String.format("/api/user_push_info/?platform=android&device_id=%s",
                DeviceInfo.getInstance(context).getUniqueId());
    }
}
