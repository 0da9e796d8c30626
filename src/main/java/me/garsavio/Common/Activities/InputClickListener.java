/*
 * Forwards a tap on the home input area to HomePageActivity.openMyProblems.
 */
package me.garsavio.Common.Activities;

import android.view.View;

class InputClickListener implements View.OnClickListener {

	final HomePageActivity activity;

	InputClickListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.openMyProblems();
	}
}
