/*
 * Tap handler on the empty view of an activity-built StateView: fires onRetry only in the ERROR
 * state, ignoring taps while loading or empty.
 */
package me.garsavio.Common.View;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

	final StateView stateView;

	RetryClickListener(StateView stateView) {
		this.stateView = stateView;
	}

	@Override
	public void onClick(View v) {
		if (stateView.state == LoadState.ERROR) {
			if (stateView.retryListener != null) {
				stateView.retryListener.onRetry();
			}
		}
	}

}
