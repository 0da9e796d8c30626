/*
 * Unsubscribes from the channel whose id is in the detail activity's channelId. The clicked view
 * is not used.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

class TipChannelDetailActionClickListener implements View.OnClickListener {
    final TipChannelDetailActivity activity;

    TipChannelDetailActionClickListener(TipChannelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unsubscribeChannel(activity.channelId);
    }
}
