/*
 * Click handler that only calls the detail activity's openComments, which opens the comment list.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

class RefreshClickListener implements View.OnClickListener
{
	final MediaCenterNewsDetailActivity activity;

	RefreshClickListener(MediaCenterNewsDetailActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		this.activity.openComments();
	}
}
