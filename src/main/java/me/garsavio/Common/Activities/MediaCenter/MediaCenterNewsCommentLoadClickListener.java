/*
 * Shows the comment input with no comment text to reply to. The web view client calls the same
 * method with a clicked comment's text instead.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

// show comment input panel
class MediaCenterNewsCommentLoadClickListener implements View.OnClickListener {
    final MediaCenterNewsCommentActivity activity;

    MediaCenterNewsCommentLoadClickListener(MediaCenterNewsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showCommentInput(null);
    }
}
