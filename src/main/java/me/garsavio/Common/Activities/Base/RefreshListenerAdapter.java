/*
 * Hooks the state view's retry action to RefreshableNLoadMoreListActivity40.loadData(false,
 * false), the call used for neither load more nor a pull refresh.
 */
package me.garsavio.Common.Activities.Base;

import me.garsavio.Common.View.RetryListener;

/**
 * 刷新按钮监听适配器。
 */
class RefreshListenerAdapter implements RetryListener {
    final RefreshableNLoadMoreListActivity40 activity;

    RefreshListenerAdapter(RefreshableNLoadMoreListActivity40 activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadData(false, false);
    }
}
