/*
 * Clears RouteActivity's goal field and opens its drop-down, so a destination can be picked again
 * from the preset choices.
 */
package me.garsavio.Common.Activities.Nearby;

import android.view.View;

class GoalInputClickListener implements View.OnClickListener {
	GoalInputClickListener(RouteActivity activity) {
		this.activity = activity;
	}

	final RouteActivity activity;
    @Override
    public final void onClick(View v) {
        this.activity.goalInput.setText("");
        this.activity.goalInput.showDropDown();
    }
}
