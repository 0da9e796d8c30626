/*
 * Completes a subscribe request for one channel on the list screen. Both handlers dismiss dialog
 * 12309 and ignore any exception from that call. An error shows the failure toast. An unsuccessful
 * result only closes the dialog and shows no toast.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.widget.Toast;

import me.garsavio.Common.api.InfoChannel;
import me.garsavio.Common.api.SubscribeResult;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

class TipChannelsListSubscribeCallback implements RequestListener {
    final TipChannelsListActivity activity;
    final InfoChannel channel;

    TipChannelsListSubscribeCallback(TipChannelsListActivity activity, InfoChannel channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public void onError(ApiRequest request, Exception ex) {
        try {
            this.activity.dismissDialog(12309);
        } catch (Exception e) {
        }
        Toast.makeText(this.activity,
                this.activity.getString(StringResources.add_subscription_failure), 0).show();
    }

    @Override
    public void onResult(ApiRequest request, Result result) {
        try {
            this.activity.dismissDialog(12309);
        } catch (Exception e) {
        }
        boolean success = ((SubscribeResult) result.getValue()).success;
        if (success) {
            // The channel is marked and appended to channels, then removed from
            // unsubscribedChannels by equals. refreshList(true) then redraws with the moved
            // channel.
            this.channel.subscribed = true;
            this.activity.channels.add(this.channel);
            this.activity.unsubscribedChannels.remove(this.channel);
            this.activity.refreshList(true);
        }
    }
}
