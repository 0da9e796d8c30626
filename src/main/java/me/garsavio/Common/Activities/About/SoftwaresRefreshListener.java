/*
 * Sends the recommended-apps request again when the list controller asks for a retry.
 */
package me.garsavio.Common.Activities.About;

import me.garsavio.Common.View.RetryListener;

class SoftwaresRefreshListener implements RetryListener {
	SoftwaresRefreshListener(SoftwaresActivity o) {
		activity = o;
	}

	@Override
	public void onRetry() {
		activity.loadRecommendedApps();
	}

	final SoftwaresActivity activity;
}
