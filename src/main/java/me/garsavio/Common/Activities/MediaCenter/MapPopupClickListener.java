/*
 * Click handler that only forwards the click to the detail activity's openMineProblemDetail
 * method.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

class MapPopupClickListener implements View.OnClickListener
{
	final MediaCenterNewsDetailActivity activity;

	MapPopupClickListener(MediaCenterNewsDetailActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		this.activity.openMineProblemDetail();
	}
}
