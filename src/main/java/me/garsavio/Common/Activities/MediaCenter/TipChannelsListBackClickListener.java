/*
 * Closes the channel list. If the activity's fromPull is set, it also opens the main route with
 * FLAG_ACTIVITY_CLEAR_TOP and the pair "f0", 2.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.content.Intent;
import android.view.View;

import me.garsavio.G7Annotation.router.Router;

class TipChannelsListBackClickListener implements View.OnClickListener {
    final TipChannelsListActivity activity;

    TipChannelsListBackClickListener(TipChannelsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Calling finish first is fine, because finish only requests the close and the route below
        // still runs.
        this.activity.finish();
        if (activity.fromPull) {
            Router.openUrlWithFlags(this.activity, 
                    "garsavio://main/", 
                    Intent.FLAG_ACTIVITY_CLEAR_TOP, 
                    new Object[] {"f0", 2});
        }
    }
}
