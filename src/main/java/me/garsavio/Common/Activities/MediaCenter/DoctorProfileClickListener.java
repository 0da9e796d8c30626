/*
 * Click handler that routes to the doctor page and passes the loaded news item's doctor id under
 * key f4, so news must already be non-null.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;

class DoctorProfileClickListener implements View.OnClickListener
{
	final MediaCenterNewsDetailActivity activity;

	DoctorProfileClickListener(MediaCenterNewsDetailActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		Router.open(this.activity, "garsavio://clinic/doctor/", new Object[] { "f4", this.activity.news.getDoctorId() });
	}
}
