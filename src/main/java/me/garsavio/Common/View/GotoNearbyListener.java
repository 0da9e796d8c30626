/*
 * Click handler for the closed panel of ProblemInputPanel: opens Nearby.MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and the fixed arguments "f0" and 1, launched from the panel's context.
 */
package me.garsavio.Common.View;

import android.content.Intent;
import android.view.View;

import me.garsavio.Common.Activities.Nearby.MainActivity;
import me.garsavio.G7Annotation.router.ActivityLauncher;

class GotoNearbyListener implements View.OnClickListener {

	final ProblemInputPanel panel;

	GotoNearbyListener(ProblemInputPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		ActivityLauncher.startActivity(panel.context, Intent.FLAG_ACTIVITY_CLEAR_TOP, MainActivity.class,
				new Object[] { "f0", 1 });
	}
}
