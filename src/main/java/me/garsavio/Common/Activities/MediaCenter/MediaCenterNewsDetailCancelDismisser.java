/*
 * Dismisses the detail activity's load dialog when it is cancelled, ignoring the
 * IllegalArgumentException raised if it was never shown. It does not finish the activity.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.content.DialogInterface;

class MediaCenterNewsDetailCancelDismisser implements DialogInterface.OnCancelListener {
    final MediaCenterNewsDetailActivity activity;

    MediaCenterNewsDetailCancelDismisser(MediaCenterNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        try {
            this.activity.dismissDialog(MediaCenterNewsDetailActivity.REQUEST_LOAD);
        } catch (IllegalArgumentException e) {
        }
    }
}
