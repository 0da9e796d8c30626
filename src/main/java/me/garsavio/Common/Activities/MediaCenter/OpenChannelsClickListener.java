/*
 * Sends the user from MediaCenterTabActivity to the tip channel list, whose URL
 * TipChannelsListActivity declares in its Route annotation.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;

class OpenChannelsClickListener implements View.OnClickListener {
    final MediaCenterTabActivity activity;

    OpenChannelsClickListener(MediaCenterTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Router.openUrl(this.activity, "garsavio://mediacenter/tip/channels/");
    }
}
