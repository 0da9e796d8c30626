/*
 * Base for paged list screens backed by a StateView. setupLayout runs the intent hook, sets the
 * layout, wires the list (refresh, load more, dividers, click listeners, adapter) and then
 * requests the first page. Retry, refresh and load more all come back through loadData. It asks
 * the subclass for an ApiRequest at the right offset and queues it on the network worker. The
 * offset for later pages is the size of items, which this class never fills itself.
 */
package me.garsavio.Common.Activities.Base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import me.garsavio.R;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.View.StateView;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;

public abstract class RefreshableNLoadMoreListActivity extends CYDoctorNetworkActivity {
    public BaseListAdapter adapter;
    /**
     * Loaded rows; its size is the start offset for the next page, so whatever fills it must keep
     * it in step with the rows shown.
     */
    public ArrayList items;
    public StateView refreshView;

    public RefreshableNLoadMoreListActivity() {
        this.items = new ArrayList();
    }

    protected abstract BaseListAdapter createAdapter();

    @Override
    protected void applyInjections() {
        // refreshView is created here, so loadData must not run before applyInjections.
        this.refreshView = new StateView(this, new RefreshListener(this), new RefreshLoadMoreListener(this));
        this.refreshView.getListViewInternal().setRefreshEnabled(true);
        this.refreshView.getListViewInternal().setLoadMoreEnabled(true);
        this.refreshView.getListViewInternal().setDivider(this.getDivider());
        this.refreshView.getListViewInternal().setDividerHeight(this.getDividerHeight());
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

    /**
     * Any positive value counts as loading more; 0 or less is a fresh load.
     */
    protected RequestListener createCallback(int loadMore) {
        return new ListLoadCallback(this, (loadMore) > 0);
    }

    protected abstract ApiRequest buildRequest(int start, int limit);

    protected Drawable getDivider() {
        return null;
    }

    protected int getDividerHeight() {
        return 0;
    }

    protected AdapterView.OnItemClickListener getItemClickListener() {
        return null;
    }

    protected AdapterView.OnItemLongClickListener getItemLongClickListener() {
        return null;
    }

    /**
     * Default page size; each request asks for this many rows.
     */
    protected int getPageSize() {
        return 20;
    }

    protected void handleIntent(Intent intent) {
    }

    public void loadData(boolean loadMore, boolean refresh) {
        // Example: with 40 items and the default page size, loading more asks for start 40, limit
        // 20; a refresh or retry asks for start 0, limit 20.
        int start = loadMore ? this.items.size() : 0;
        // Loading more leaves the state view alone so the shown rows stay; first loads and
        // refreshes switch it to LOADING or REFRESH.
        if (!loadMore) {
            if (!refresh) {
                this.refreshView.setStateRes(LoadState.LOADING, R.string.pull_to_refresh_refreshing_label);
            } else {
                this.refreshView.setStateRes(LoadState.REFRESH, R.string.pull_to_refresh_refreshing_label);
            }
        }
        // The worker is created on first use and stopped when the screen is destroyed.
        this.getRequestManager().enqueue(this.buildRequest(start, this.getPageSize()));
    }

    protected void onDataLoaded(List newItems) {
    }

    protected void onItemsAppended(List newItem) {
    }

    /**
     * The list screen's layout. Subclasses give it under one of the names getLayoutId, getListLayoutId
     * or getContentLayoutId; each name falls back to the next, and the last to 0 (none).
     */
    protected int getLayoutResId() { return this.getLayoutId(); }

    protected int getLayoutId() {
        return this.getListLayoutId();
    }

    protected int getListLayoutId() {
        return this.getContentLayoutId();
    }

    protected int getContentLayoutId() {
        // 0 when no subclass overrides any of the three names, and setContentView then receives 0.
        return 0;
    }

    @Override
    public void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        // handleIntent runs before the layout and the first load, so it can set up whatever
        // buildRequest reads.
        this.handleIntent(this.getIntent());
        this.setContentView(this.getLayoutResId());
        this.applyInjections();
        this.loadData(false, false);
    }
}
