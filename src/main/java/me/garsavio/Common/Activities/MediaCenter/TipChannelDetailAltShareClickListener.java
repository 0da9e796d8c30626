package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

/**
 * Shares the channel itself, using its summary for all three text slots instead of a tip title.
 */
class TipChannelDetailAltShareClickListener implements View.OnClickListener {
    final TipChannelDetailActivity activity;

    TipChannelDetailAltShareClickListener(TipChannelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultHandler.share(activity.channelDetail.summary, activity.channelDetail.summary, 
                activity.channelDetail.imageUrl, activity.channelDetail.webUrl, activity.channelDetail.summary, 
                activity.channelDetail.iconUrl, "http://downloads.example/download/app/latest");
    }
}
