/*
 * Ignores dialog cancellation: the onCancel body is empty, so cancelling leaves the activity and
 * any pending work as they were.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.content.DialogInterface;

class MediaCenterNewsCommentNoOpCancelListener implements DialogInterface.OnCancelListener {
    final MediaCenterNewsCommentActivity activity;

    MediaCenterNewsCommentNoOpCancelListener(MediaCenterNewsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
