/*
 * Retry handler for the list screen's error state. It reloads the first page with the full loading
 * state.
 */
package me.garsavio.Common.Activities.Base;

import me.garsavio.Common.View.RetryListener;

class RefreshListener implements RetryListener {
    final RefreshableNLoadMoreListActivity activity;

    RefreshListener(RefreshableNLoadMoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        this.activity.loadData(false, false);
    }
}
