/*
 * Completes a subscribe request started from the tips list. Both handlers dismiss dialog 3 first.
 * An error or an unsuccessful SubscribeResult shows the failure toast and keeps the screen open.
 * On success the activity's title goes under "title" with "Subscribe" to com.flurry.android.f.a.
 * Then the success toast is shown, the title bar gets setState(0) and the activity finishes.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.widget.Toast;

import java.util.HashMap;

import me.garsavio.Common.api.SubscribeResult;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

class TipsListSubscribeCallback implements RequestListener {
    final TipsListActivity activity;

    TipsListSubscribeCallback(TipsListActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onError(ApiRequest request, Exception ex) {
		this.activity.dismissDialog(3);
		Toast.makeText(this.activity, this.activity.getString(StringResources.add_subscription_failure), 0).show();
	}

	@Override
	public void onResult(ApiRequest request, Result result) {
		this.activity.dismissDialog(3);
        boolean success = ((SubscribeResult) result.getValue()).success;
        if (success) {
            HashMap<String, String> values = new HashMap<String, String>();
            values.put("title", this.activity.title);
            com.flurry.android.f.a("Subscribe", values);
        	Toast.makeText(this.activity, this.activity.getString(StringResources.add_subscription_success), 0).show();
        	this.activity.getTitleBar().setState(0);
        	this.activity.finish();
        } else {
        	Toast.makeText(this.activity, this.activity.getString(StringResources.add_subscription_failure), 0).show();
        }
	}
}
