package me.garsavio.Common.View;

import android.app.Activity;
import android.view.View;

/**
 * The navigation bar's back button: closes the activity it belongs to.
 */
class NavigationBackClickListener implements View.OnClickListener {

	final Activity activity;

	NavigationBackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Finishes directly, without going through onBackPressed.
		this.activity.finish();
	}
}
