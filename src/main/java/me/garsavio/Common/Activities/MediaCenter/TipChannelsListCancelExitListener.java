/*
 * Finishes the channel list activity when its dialog is cancelled, so cancelling that dialog also
 * leaves the screen.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.content.DialogInterface;

class TipChannelsListCancelExitListener implements DialogInterface.OnCancelListener {
    final TipChannelsListActivity activity;

    TipChannelsListCancelExitListener(TipChannelsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    	activity.finish();
    }
}
