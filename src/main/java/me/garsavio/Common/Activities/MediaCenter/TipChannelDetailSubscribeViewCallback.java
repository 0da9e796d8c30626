/*
 * Handles a channel subscribe response on the channel detail screen. Both handlers first dismiss
 * dialog 12309. An error or an unsuccessful SubscribeResult shows the failure toast. On success
 * the detail title goes under "title" with "Subscribe" to com.flurry.android.f.a, and the success
 * toast is shown before the layouts change.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.widget.Toast;

import java.util.HashMap;

import me.garsavio.Common.api.SubscribeResult;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

/**
 * Like the detail subscribe callback, but on success it swaps the layouts in place instead of
 * reloading the channel detail.
 */
class TipChannelDetailSubscribeViewCallback implements RequestListener {
    final TipChannelDetailActivity activity;

	TipChannelDetailSubscribeViewCallback(TipChannelDetailActivity activity) {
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
            values.put("title", activity.detail.title);
            com.flurry.android.f.a("Subscribe", values);
        	Toast.makeText(activity, activity.getString(StringResources.add_subscription_success), 0).show();
        	// The raw values 8 and 0 match View.GONE and View.VISIBLE. This hides
        	// noSubscribedLayout and shows subscribedLayout.
        	activity.noSubscribedLayout.setVisibility(8);
            activity.subscribedLayout.setVisibility(0);
        } else {
        	Toast.makeText(activity, activity.getString(StringResources.add_subscription_failure), 0).show();
        }
	}
}
