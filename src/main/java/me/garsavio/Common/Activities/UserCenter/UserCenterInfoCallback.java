/*
 * Applies push settings fetched from the server to UserCenterActivity, dismissing dialog 2 on both
 * outcomes. On success, the doctor, news and short-news flags from the API result are copied into
 * the locally stored PushSettings, and the activity refreshes its view from it. An error only
 * shows a short toast.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.widget.Toast;

import me.garsavio.Common.cache.PushSettings;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

class UserCenterInfoCallback
implements RequestListener {
    final UserCenterActivity activity;

    UserCenterInfoCallback(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public void onError(ApiRequest apiRequest, Exception exception) {
        this.activity.dismissDialog(2);
        Toast.makeText(this.activity, "\u64cd\u4f5c\u5931\u8d25", 0).show();
    }

    @Override
    public void onResult(ApiRequest apiRequest, Result result) {
        this.activity.dismissDialog(2);
        PushSettings pushSettings = PushSettings.getInstance(this.activity);
        // Two PushSettings types are in play: the imported one is the local store, and the fully
        // qualified one is the response object.
        me.garsavio.Common.api.PushSettings pushSettingsResult = (me.garsavio.Common.api.PushSettings)result.getValue();
        pushSettings.setDocPushEnabled(pushSettingsResult.doctorPush);
        pushSettings.setNewsPushEnabled(pushSettingsResult.newsPush);
        pushSettings.setShortNewsPushEnabled(pushSettingsResult.shortNewsPush);
        this.activity.refreshPushInfo(pushSettings);
    }
}
