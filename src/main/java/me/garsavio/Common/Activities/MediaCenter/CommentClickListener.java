/*
 * Click handler for the comment send control that reads the activity's comment input and passes
 * the text to submitComment.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

import me.garsavio.Common.util.StringUtil;

class CommentClickListener implements View.OnClickListener
{
	final MediaCenterNewsDetailActivity activity;

	CommentClickListener(MediaCenterNewsDetailActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		String commentText = this.activity.mCommentInput.getText().toString();
		// Text that StringUtil.isEmpty rejects is dropped without any message.
		if (!StringUtil.isEmpty(commentText))
			this.activity.submitComment(commentText);
	}
}
