/*
 * Passes every click on its view to MineProblemDetailActivity.submitProblem and keeps no state
 * besides the activity.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

class MineProblemDetailClickListener implements View.OnClickListener{

	final MineProblemDetailActivity activity;

	MineProblemDetailClickListener(final MineProblemDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.submitProblem();
	}
}
