package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

/**
 * Shares the channel's latest tip; its title fills the three text slots, so latestTip must be
 * non-null.
 */
class TipChannelDetailShareClickListener implements View.OnClickListener {
    final TipChannelDetailActivity activity;

    TipChannelDetailShareClickListener(TipChannelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.resultHandler.share(this.activity.channelDetail.latestTip.title, this.activity.channelDetail.latestTip.title,
                this.activity.channelDetail.imageUrl, this.activity.channelDetail.webUrl,
                this.activity.channelDetail.latestTip.title, this.activity.channelDetail.iconUrl,
                "http://downloads.example/download/app/latest");
    }
}
