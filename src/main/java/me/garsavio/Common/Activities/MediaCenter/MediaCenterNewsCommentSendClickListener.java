package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

import me.garsavio.Common.api.NewsCommentRequest;
import me.garsavio.Common.util.StringUtil;

// click to send out comment request
class MediaCenterNewsCommentSendClickListener implements View.OnClickListener {
    final MediaCenterNewsCommentActivity activity;

    MediaCenterNewsCommentSendClickListener(MediaCenterNewsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        String content = activity.commentInput.getText().toString();
        // Empty input sends nothing and shows no dialog.
        if (!StringUtil.isEmpty(content)) {
            // When newsId is 0 the comment targets replyNewsId, which is set from a clicked comment
            // link in the web view.
            final int targetId = this.activity.newsId != 0 ? this.activity.newsId : activity.replyNewsId;
            activity.showDialog(MediaCenterNewsCommentActivity.REQUEST_COMMENT);
            new NewsCommentRequest(targetId, content, activity.replyTo, 
                new MediaCenterNewsCommentPostCallback(this, view, content, targetId)
           ).sendOperation(this.activity.getRequestManager());
        }
	}
}
