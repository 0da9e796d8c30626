/*
 * Finishes the tips list activity when its dialog is cancelled, so cancelling also closes the
 * screen.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.content.DialogInterface;

class TipsListCancelFinisher implements DialogInterface.OnCancelListener {
    final TipsListActivity activity;

    TipsListCancelFinisher(TipsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
