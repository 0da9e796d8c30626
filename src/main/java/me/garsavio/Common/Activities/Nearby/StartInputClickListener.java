/*
 * Clears RouteActivity's start field and opens its drop-down, so the origin can be picked again
 * from the preset choices.
 */
package me.garsavio.Common.Activities.Nearby;

import android.view.View;

class StartInputClickListener implements View.OnClickListener {
	StartInputClickListener(RouteActivity activity) {
		this.activity = activity;
	}

    final RouteActivity activity;
    @Override
    public final void onClick(View v) {
        this.activity.startInput.setText("");
        this.activity.startInput.showDropDown();
    }
}
