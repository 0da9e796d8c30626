/*
 * Closes the channel list activity on cancellation of the attached dialog, ending the screen along
 * with the dialog.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.content.DialogInterface;

class TipChannelsListCancelFinisher implements DialogInterface.OnCancelListener {
    final TipChannelsListActivity activity;

    TipChannelsListCancelFinisher(TipChannelsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
