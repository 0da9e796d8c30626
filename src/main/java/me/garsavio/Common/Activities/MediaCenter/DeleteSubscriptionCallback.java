/*
 * Reacts to the unsubscribe request that TipChannelDetailActivity.unsubscribeChannel sends. Each
 * outcome first closes the progress dialog shown under id 4117. An error and an unsuccessful
 * SubscribeResult both show the same failure toast, and only success shows the success toast and
 * switches the layouts.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.api.SubscribeResult;
import me.garsavio.R;

class DeleteSubscriptionCallback implements RequestListener {
    final TipChannelDetailActivity activity;

    DeleteSubscriptionCallback(TipChannelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiRequest request, Exception ex) {
        this.activity.dismissDialog(4117);
        Toast.makeText(this.activity, this.activity.getString(R.string.delete_subscription_failure), 0).show();
    }

    @Override
    public void onResult(ApiRequest request, Result result) {
        this.activity.dismissDialog(4117);
        if(((SubscribeResult)result.getValue()).success) {
            Toast.makeText(this.activity, this.activity.getString(R.string.delete_subscription_success), 0).show();
            // Makes the not-subscribed layout VISIBLE and the subscribed one GONE, the reverse of
            // what showDetail does when detail.isSubscribed is true.
            this.activity.noSubscribedLayout.setVisibility(0);
            this.activity.subscribedLayout.setVisibility(8);
        }
        else {
            Toast.makeText(this.activity, this.activity.getString(R.string.delete_subscription_failure), 0).show();
        }
    }
}
