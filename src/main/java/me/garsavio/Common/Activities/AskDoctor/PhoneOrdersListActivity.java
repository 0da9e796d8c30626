/*
 * Shows a list of phone orders through the base refreshable list screen, which this class feeds
 * with a layout, a PhoneOrderAdapter, an item click listener built with this activity, and a
 * request for each page.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.os.Bundle;
import android.widget.AdapterView;

import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity;
import me.garsavio.Common.adapter.PhoneOrderAdapter;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.api.PhoneOrderListRequest;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;

/**
 * 用户的电话订单列表，可刷新，不加载更多
 */
@Route(url = "garsavio://problem/orders/")
public class PhoneOrdersListActivity extends RefreshableNLoadMoreListActivity
{
	@Override
	protected int getListLayoutId() {
		return LayoutRes.activity_refreshable_list;
	}

	@Override
	protected BaseListAdapter createAdapter() {
		return new PhoneOrderAdapter(this);
	}

	@Override
	protected AdapterView.OnItemClickListener getItemClickListener() {
		return new PhoneOrderItemClickListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getTitleBar().setTitle(getString(StringResources.my_clinic_orders));
		// Done after super.onCreate, once the base setup has run, to switch off the list's
		// load-more behaviour.
		refreshView.getListView().setLoadMoreEnabled(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Makes the list re-measure and redraw each time the screen returns to the foreground.
		refreshView.getListView().requestLayout();
	}

	@Override
	protected ApiRequest buildRequest(int pageIndex, int pageSize) {
		// pageSize is unused and the request carries no paging values; pageIndex is passed only to
		// createCallback.
		return new PhoneOrderListRequest(createCallback(pageIndex));
	}
}
