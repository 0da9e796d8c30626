/*
 * Ends the channel detail activity on dialog cancellation, so dismissing the dialog by cancel also
 * leaves that screen.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.content.DialogInterface;

class TipChannelDetailCancelHandler implements DialogInterface.OnCancelListener {
    final TipChannelDetailActivity activity;

    TipChannelDetailCancelHandler(TipChannelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
