/*
 * Click handler that opens the comment input with a null parent id, unlike links that point to a
 * single comment.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

class ReplyClickListener implements View.OnClickListener
{
	final MediaCenterNewsDetailActivity activity;

	ReplyClickListener(MediaCenterNewsDetailActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		this.activity.showCommentInput(null);
	}
}
