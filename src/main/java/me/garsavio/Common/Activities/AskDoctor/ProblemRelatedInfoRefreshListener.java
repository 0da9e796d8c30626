/*
 * Pairs with RelatedInfoCallback, which puts the status view into its ERROR state on failure; each
 * retry runs the activity's load again and keeps no state here.
 */
package me.garsavio.Common.Activities.AskDoctor;

import me.garsavio.Common.View.RetryListener;

/**
 * Retrying the related-info load calls loadRelatedInfo again.
 */
class ProblemRelatedInfoRefreshListener implements RetryListener{

	final ProblemRelatedInfoActivity activity;

	ProblemRelatedInfoRefreshListener(final ProblemRelatedInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry() {
		this.activity.loadRelatedInfo();
	}

}
