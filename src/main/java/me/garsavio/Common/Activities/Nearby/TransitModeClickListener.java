/*
 * Switches RouteActivity to transit mode. With drivingMode false, the next searchRoute
 * reverse-geocodes the goal before searching for transit, and the two mode buttons swap their
 * backgrounds.
 */
package me.garsavio.Common.Activities.Nearby;

import android.view.View;

import me.garsavio.resources.DrawableIds;

class TransitModeClickListener implements View.OnClickListener {

	TransitModeClickListener(RouteActivity activity) {
		this.activity = activity;
	}

    final RouteActivity activity;
    
    @Override
    public final void onClick(View v) {
        this.activity.drivingMode = false;
        this.activity.drivingButton.setBackgroundResource(DrawableIds.mode_driving_off);
        this.activity.transitButton.setBackgroundResource(DrawableIds.mode_transit_on);
    }
}
