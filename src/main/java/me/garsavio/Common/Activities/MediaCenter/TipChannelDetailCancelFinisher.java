/*
 * Closes the channel detail activity when the attached dialog is cancelled, so cancelling ends the
 * whole screen.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.content.DialogInterface;

class TipChannelDetailCancelFinisher implements DialogInterface.OnCancelListener {
    final TipChannelDetailActivity activity;

    TipChannelDetailCancelFinisher(TipChannelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
