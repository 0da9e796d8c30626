/*
 * Lists the locally stored search history, read straight from SearchHistoryManager rather than
 * over the network, with pull-to-refresh and load-more turned off. Picking an entry returns it to
 * the caller through the item click listener. The title bar back button acts like the system back
 * key.
 */
package me.garsavio.Common.Activities.Search;

import android.os.Bundle;
import android.widget.AdapterView;

import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity40;
import me.garsavio.Common.Data.SearchHistoryManager;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.adapter.SearchHistoryAdapter;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;

@Route(url = "garsavio://search/history/")
public class SearchHistoryActivity extends RefreshableNLoadMoreListActivity40 {
	@Override
	protected ApiRequest buildRequest(int offset, int pageSize) {
		// No request is built because loadData is overridden and never asks for one.
		return null;
	}

	@Override
	protected BaseListAdapter createAdapter() {
		return new SearchHistoryAdapter(this);
	}

	@Override
	protected AdapterView.OnItemClickListener getItemClickListener() {
		return new SearchHistoryItemClickListener(this);
	}

	@Override
	protected void loadData(boolean silent, boolean clear) {
		items = SearchHistoryManager.sharedInstance().getSearchHistoryList();
		this.onDataLoaded(items);
		// The whole history goes into one group with an empty title, and old rows are cleared
		// first so a reload does not duplicate them; an empty history shows the no-content message
		// instead.
		if (items.size() > 0) {
			this.refreshView.setLoadState(LoadState.IDLE);
			this.adapter.clearItems();
			this.adapter.addGroup("", items);
		} else {
			this.refreshView.showLoadStateMessage(LoadState.EMPTY, StringResources.no_content);
		}

		this.refreshView.getListView().requestLayout();
	}

	@Override
	protected int getLayoutId() {
		return LayoutRes.activity_refreshable_list_40;
	}

	@Override
	public void setupLayout(Bundle bundle) {
		super.setupLayout(bundle);
		this.setTitle("搜索历史");
		this.getTitleBar().setBackListener(new SearchHistoryBackListener(this));
		this.refreshView.getListView().setRefreshEnabled(false);
		this.refreshView.getListView().setLoadMoreEnabled(false);
	}
}
