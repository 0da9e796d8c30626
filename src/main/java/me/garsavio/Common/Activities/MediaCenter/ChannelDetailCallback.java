/*
 * Handles the reply to the detail request that TipChannelDetailActivity.loadChannelDetail sends.
 * Both outcomes first dismiss the loading dialog shown under id 34424. A failure shows a toast and
 * closes the activity, while a result is stored in the activity's detail and shareText before
 * showDetail renders it.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.api.InfoChannelDetail;

class ChannelDetailCallback implements RequestListener {
    final TipChannelDetailActivity activity;

    ChannelDetailCallback(TipChannelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiRequest request, Exception exception) {
        this.activity.dismissDialog(34424);
        Toast.makeText(this.activity, "获取信息失败,请重试", 0).show();
        this.activity.finish();
    }

    @Override
    public void onResult(ApiRequest request, Result result) {
        this.activity.dismissDialog(34424);
        this.activity.detail = (InfoChannelDetail)result.getValue();
        // A null value takes the onError path, so the screen shows the failure toast and closes
        // instead of rendering.
        if(this.activity.detail == null) {
            this.onError(request, null);
        }
        else {
            this.activity.shareText = this.activity.detail.shareText;
            this.activity.showDetail();
        }
    }
}
