/*
 * Handles cancellation of the load dialog. It dismisses that dialog, ignoring the
 * IllegalArgumentException that dismissDialog throws when the dialog was never shown, and then
 * finishes the comment activity.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.content.DialogInterface;

class MediaCenterNewsCommentCancelListener implements DialogInterface.OnCancelListener {
  final MediaCenterNewsCommentActivity activity;

    MediaCenterNewsCommentCancelListener(MediaCenterNewsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        try {
            this.activity.dismissDialog(MediaCenterNewsCommentActivity.REQUEST_LOAD);
        } catch (IllegalArgumentException e) {
        }
        activity.finish();
    }
}
