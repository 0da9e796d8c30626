/*
 * On click, clinic channels go through handleSubscribeType, and all others are subscribed directly
 * with subscribeChannel. Both receive the activity's channelId, and detail must already be loaded.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

class TipChannelDetailToggleClickListener implements View.OnClickListener {
    final TipChannelDetailActivity activity;

    TipChannelDetailToggleClickListener(TipChannelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.detail.clinicChannel) {
            activity.handleSubscribeType(activity.channelId);
        } else {
            activity.subscribeChannel(activity.channelId);
        }
    }
}
