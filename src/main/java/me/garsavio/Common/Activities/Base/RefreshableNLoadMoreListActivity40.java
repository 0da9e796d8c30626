/*
 * Base for paged list screens on the action-bar base. setupLayout runs handleIntent, sets the
 * subclass layout, and wires the StateView list with refresh, load more, a zero divider height,
 * optional click listeners and the adapter. It then loads the first page. loadData builds each
 * request from the subclass's buildRequest, with the current size of items as the offset when
 * loading more, and queues it on the network worker. Subclasses must supply the adapter, the
 * request and the layout id.
 */
package me.garsavio.Common.Activities.Base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import me.garsavio.R;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.View.StateView;
import me.garsavio.Common.net.ApiRequest;

public abstract class RefreshableNLoadMoreListActivity40 extends CYDoctorNetworkActivity40 {
    /**
     * Its size is the offset for the next page; this class only reads it.
     */
    public ArrayList items;
    protected BaseListAdapter adapter;
    protected StateView refreshView;

    public RefreshableNLoadMoreListActivity40() {
        this.items = new ArrayList();
    }

    protected abstract BaseListAdapter createAdapter();

    @Override
    protected void applyInjections() {
        // The two listener adapters are built from this activity so list gestures can reach it;
        // refreshView exists only from here on.
        this.refreshView = new StateView(this, new RefreshListenerAdapter(this), new LoadMoreListenerAdapter(this));
        this.refreshView.getListViewInternal().setRefreshEnabled(true);
        this.refreshView.getListViewInternal().setLoadMoreEnabled(true);
        // Divider height is fixed at 0 here, with no hook to change it.
        this.refreshView.getListViewInternal().setDividerHeight(0);
        AdapterView.OnItemClickListener itemClick = this.getItemClickListener();
        if (itemClick != null) {
            this.refreshView.getListViewInternal().setOnItemClickListener(itemClick);
        }

        AdapterView.OnItemLongClickListener itemLongClick = this.getItemLongClickListener();
        if (itemLongClick != null) {
            this.refreshView.getListViewInternal().setOnItemLongClickListener(itemLongClick);

        }

        this.adapter = this.createAdapter();
        this.refreshView.getListViewInternal().setAdapter(this.adapter);
    }

    protected abstract ApiRequest buildRequest(int tmpSize, int pageSize);

    protected AdapterView.OnItemClickListener getItemClickListener() {
        return null;
    }

    protected AdapterView.OnItemLongClickListener getItemLongClickListener() {
        return null;
    }

    protected int getPageSize() {
        return 20;
    }

    protected void handleIntent(Intent intent) {

    }

    protected void loadData(boolean loadMore, boolean refresh) {
        int startPage = 0;
        if (loadMore) {
            // Example: with 20 items and page size 20, the next request starts at 20; refresh and
            // retry start at 0.
            startPage = this.items.size();
        } else {
            // Only fresh loads change the state view; loading more keeps the current rows visible.
            if (!refresh) {
                this.refreshView
                        .setStateRes(LoadState.LOADING,
                                R.string.pull_to_refresh_refreshing_label);
            } else {
                this.refreshView
                        .setStateRes(LoadState.REFRESH,
                                R.string.pull_to_refresh_refreshing_label);
            }
        }

        // Queued on the worker created lazily by getRequestManager.
        this.getRequestManager().enqueue(
                this.buildRequest(startPage, this.getPageSize()));
    }

    protected void onDataLoaded(List newItems) {

    }

    @Override
    public void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        // Runs before the layout and first request, so intent data can shape the first
        // buildRequest.
        this.handleIntent(this.getIntent());
        this.setContentView(this.getLayoutResId());
        this.applyInjections();
        this.loadData(false, false);
    }

    /**
     * The list screen's layout; subclasses give it as getLayoutId.
     */
    protected int getLayoutResId() { return this.getLayoutId(); }

    protected abstract int getLayoutId();
}
