/*
 * Connects the list's two gestures to loadData. Refresh reloads from offset 0 in the refresh
 * state, and load more fetches from the current item count.
 */
package me.garsavio.Common.Activities.Base;

import me.garsavio.Common.Widget.LoadMoreListener;

class RefreshLoadMoreListener implements LoadMoreListener {
    final RefreshableNLoadMoreListActivity activity;

    RefreshLoadMoreListener(RefreshableNLoadMoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadData(false, true);
    }

    @Override
    public void onLoadMore() {
        this.activity.loadData(true, false);
    }
}
