/*
 * Restarts the similar-problems load with the activity's current problemId on each retry, so a
 * later change to that field is picked up.
 */
package me.garsavio.Common.Activities.AskDoctor;

import me.garsavio.Common.View.RetryListener;

class SimilarProblemsRefreshListener implements RetryListener {

	final SimilarProblemsActivity activity;

	SimilarProblemsRefreshListener(final SimilarProblemsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry() {
		this.activity.loadSimilarProblems(this.activity.problemId);
	}

}
