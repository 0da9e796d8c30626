/*
 * Subscribes to the channel stored as the clicked view's tag, first saving it as selectedChannel.
 * Special sub-type channels go to handleSubscribeType with their id and subType. Others show
 * dialog 12309 and send an InfoChannelSubscribeRequest with the id, an empty string and 1. That
 * request's callback comes from createChannelCallback. Views without a channel tag are ignored.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

import me.garsavio.Common.api.InfoChannel;
import me.garsavio.Common.api.InfoChannelSubscribeRequest;

class TipChannelsListTagClickListener implements View.OnClickListener {
    final TipChannelsListActivity activity;

    TipChannelsListTagClickListener(TipChannelsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag != null && (tag instanceof InfoChannel)) {
            InfoChannel channel = (InfoChannel) tag;
            this.activity.selectedChannel = channel;
            if (channel.isSpecialSubType()) {
                this.activity.handleSubscribeType(channel.id, channel.subType);
            } else {
                this.activity.showDialog(12309);
                this.activity
                    .getRequestManager()
                    .sendOperation(
                            new InfoChannelSubscribeRequest(channel.id, "", 1,
                                    this.activity.createChannelCallback(this.activity.selectedChannel)));
            }
        }
    }
}
