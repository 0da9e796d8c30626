/*
 * Switches RouteActivity to driving mode. Once drivingMode is set, the next searchRoute issues a
 * driving search, and the two mode buttons swap their on and off backgrounds.
 */
package me.garsavio.Common.Activities.Nearby;

import android.view.View;

import me.garsavio.resources.DrawableIds;

class DrivingModeClickListener implements View.OnClickListener {
	
	DrivingModeClickListener(RouteActivity activity) {
		this.activity = activity;
	}

	final RouteActivity activity;
	
	@Override
	public final void onClick(View v) {
		this.activity.drivingMode = true;
		this.activity.drivingButton.setBackgroundResource(DrawableIds.mode_driving_on);
		this.activity.transitButton.setBackgroundResource(DrawableIds.mode_transit_off);
	}
}
