/*
 * Same behaviour as RetryClickListener, installed by the StateView constructor that takes a
 * container view: onRetry fires only in ERROR.
 */
package me.garsavio.Common.View;

import android.view.View;

class ViewRetryClickListener implements View.OnClickListener {

	final StateView stateView;

	ViewRetryClickListener(StateView stateView) {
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
