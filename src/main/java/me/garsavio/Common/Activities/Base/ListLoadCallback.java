/*
 * Applies one list page response to a RefreshableNLoadMoreListActivity. It either replaces the
 * activity's items (refresh) or appends to them (load more), and the mode is fixed when the
 * callback is built. On success it merges the page into activity.items, rebuilds the adapter as
 * one group, sets the state view to IDLE or EMPTY, and enables load more only when the page was
 * full. On failure a refresh shows the ERROR state, while a load more only toasts and keeps the
 * rows already shown.
 */
package me.garsavio.Common.Activities.Base;

import android.widget.Toast;

import java.util.List;

import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

/**
 * List加载回调。
 */
public class ListLoadCallback implements RequestListener {
    /**
     * True when this callback appends a load-more page; false when the response replaces the whole
     * list.
     */
    private boolean loadingMore;
    final RefreshableNLoadMoreListActivity activity;

    /**
     * 构造列表加载回调。
     * @param activity 列表Activity
     * @param append 是否追加到已有数据后面。true则追加（loadMore），false则替换（refresh）。
     */
    public ListLoadCallback(RefreshableNLoadMoreListActivity activity, boolean append) {
        this.activity = activity;
        this.loadingMore = append;
    }

    @Override
    public void onError(ApiRequest req, Exception ex) {
        // A failed refresh swaps the list for the error state, but a failed load more keeps the
        // rows already shown and only shows a short toast.
        if (!loadingMore)
            activity.refreshView.setStateRes(LoadState.ERROR,
                    StringResources.list_history_failed);
        else
            Toast.makeText(activity, StringResources.list_history_failed, Toast.LENGTH_SHORT).show();
        // Both completions are called whatever the mode, so whichever indicator is running stops.
        activity.refreshView.getListView().onRefreshComplete();
        activity.refreshView.getListView().onLoadMoreComplete();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(ApiRequest req, Result result) {
        // The result value must be a List, or this cast throws ClassCastException; onDataLoaded
        // then sees only this new page, before it is merged.
        List<? extends Object> array = (List<? extends Object>) result.getValue();
        activity.onDataLoaded(array);

        // A refresh drops the old items first, so after the merge items holds only this page.
        if (!loadingMore)
            activity.items.clear();

        activity.items.addAll(array);
        activity.onItemsAppended(activity.items);
        // The adapter is rebuilt from the whole items list each time, as one group with an empty
        // title.
        if (activity.items.size() > 0) {
            activity.refreshView.setState(LoadState.IDLE);
            activity.adapter.clearGroups();
            activity.adapter.addGroup("", activity.items);
        } else {
            activity.refreshView.setStateRes(LoadState.EMPTY,
                    StringResources.no_content);
        }

        // A short page is treated as the last one: with a page size of 20, a page of 13 items
        // turns load more off, while a page of 20 keeps it on.
        if (array.size() < activity.getPageSize())
            activity.refreshView.getListView().setLoadMoreEnabled(false);
        else
            activity.refreshView.getListView().setLoadMoreEnabled(true);

        // Unlike the error path, only the indicator that matches this callback's mode is stopped.
        if (!loadingMore)
            activity.refreshView.getListView().onRefreshComplete();
        else
            activity.refreshView.getListView().onLoadMoreComplete();
        // Asks the list to lay itself out again after its rows and load-more setting changed.
        activity.refreshView.getListView().requestLayout();
    }
}
