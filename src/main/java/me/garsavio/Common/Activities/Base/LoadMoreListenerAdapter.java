/*
 * Routes the list widget's pull-to-refresh and load-more events to
 * RefreshableNLoadMoreListActivity40.loadData, passing (false, true) for a pull refresh and (true,
 * false) for load more.
 */
package me.garsavio.Common.Activities.Base;

import me.garsavio.Common.Widget.LoadMoreListener;

/**
 * 加载更多适配器。
 */
class LoadMoreListenerAdapter implements LoadMoreListener {
    final RefreshableNLoadMoreListActivity40 activity;

    LoadMoreListenerAdapter(RefreshableNLoadMoreListActivity40 activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadData(false, true);
    }

    @Override
    public void onLoadMore() {
        activity.loadData(true, false);
    }
}
