/*
 * Retries by calling the tips list activity's loadList with both arguments false.
 */
package me.garsavio.Common.Activities.MediaCenter;

import me.garsavio.Common.View.RetryListener;

class TipsListRefreshListener implements RetryListener {
    final TipsListActivity activity;

    TipsListRefreshListener(TipsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        this.activity.loadList(false, false);
    }
}
