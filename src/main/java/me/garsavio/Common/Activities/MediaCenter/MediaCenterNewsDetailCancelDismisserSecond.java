/*
 * Dismisses the detail activity's comment dialog when it is cancelled, ignoring the
 * IllegalArgumentException raised if it was never shown. The activity stays open.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.content.DialogInterface;

class MediaCenterNewsDetailCancelDismisserSecond implements DialogInterface.OnCancelListener {
    final MediaCenterNewsDetailActivity activity;
    
    MediaCenterNewsDetailCancelDismisserSecond(MediaCenterNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        try {
            this.activity.dismissDialog(MediaCenterNewsDetailActivity.REQUEST_COMMENT);
        } catch (IllegalArgumentException e) {
        }
    }
}
