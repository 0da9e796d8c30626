/*
 * Finishes the channel detail activity whenever its dialog is cancelled, so backing out of that
 * dialog also leaves the screen.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.content.DialogInterface;

class TipChannelDetailCancelExitListener implements DialogInterface.OnCancelListener {
    final TipChannelDetailActivity activity;

    TipChannelDetailCancelExitListener(TipChannelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    	activity.finish();
    }
}
