/*
 * Opens the channel detail screen for the tips list's current channel, passing channelId under the
 * key "z0". The clicked view is not used.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;

class TipsListChannelClickListener implements View.OnClickListener {
    final TipsListActivity activity;

    TipsListChannelClickListener(TipsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Router.openUrl(this.activity,
                "garsavio://mediacenter/tip/channel/detail/",
                new Object[] {"z0", this.activity.channelId});
    }
}
