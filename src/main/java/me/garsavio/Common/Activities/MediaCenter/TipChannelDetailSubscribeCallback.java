/*
 * Handles a channel subscribe response on the channel detail screen. Both handlers first dismiss
 * dialog 12309. An error or a SubscribeResult whose success is false shows the failure toast. On
 * success a map with the channel title under "title" goes with "Subscribe" to
 * com.flurry.android.f.a. Then the success toast is shown and the detail is reloaded.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.widget.Toast;

import java.util.HashMap;

import me.garsavio.Common.api.SubscribeResult;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

class TipChannelDetailSubscribeCallback implements RequestListener {
    final TipChannelDetailActivity activity;

	TipChannelDetailSubscribeCallback(TipChannelDetailActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onError(ApiRequest request, Exception ex) {
		activity.dismissDialog(12309);
		Toast.makeText(activity, activity.getString(StringResources.add_subscription_failure), 0).show();
	}

	@Override
	public void onResult(ApiRequest request, Result result) {
		activity.dismissDialog(12309);
        boolean success = ((SubscribeResult) result.getValue()).success;
        if (success) {
            HashMap<String, String> values = new HashMap<String, String>();
            // The title comes from the activity's detail, so detail must be loaded before this
            // callback runs.
            values.put("title", activity.detail.title);
            com.flurry.android.f.a("Subscribe", values);
        	Toast.makeText(activity, activity.getString(StringResources.add_subscription_success), 0).show();
        	// The channel detail is reloaded only after a confirmed subscription, never on failure.
        	activity.loadChannelDetail();
        } else {
        	Toast.makeText(activity, activity.getString(StringResources.add_subscription_failure), 0).show();
        }
	}
}
