/*
 * Lists the user's favored diseases. Logged-in users get them from FavoredConditionRequest
 * directly, while logged-out users send the disease ids kept in DocCache; when neither applies,
 * the list is shown empty and no request is sent. Each loaded batch is written back to DocCache as
 * a list of disease ids. Request callbacks are built by wrapping the base class callback in
 * FavoredDiseasesListener.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity;
import me.garsavio.Common.Data.FavoredDisease;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.adapter.FavoredDiseaseAdapter;
import me.garsavio.Common.cache.DocCache;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.api.FavoredConditionRequest;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;

@Route(url = "garsavio://usercenter/favors/diseases/")
public class FavoredDiseasesActivity extends RefreshableNLoadMoreListActivity {
	@Override
	protected int getPageSize() {
		// A page size of 0 is returned, and buildRequest passes neither offset nor count to the
		// request, only offset to the callback.
		return 0;
	}

	@Override
	protected ApiRequest buildRequest(int offset, int count) {
		ApiRequest request;
		// Logged-out users only have the favorites kept on the device.
		if (AccountManager.getInstance(this.getApplicationContext()).isLoggedIn()) {
			request = new FavoredConditionRequest(this.createCallback(offset));
		} else {
			request = new FavoredConditionRequest(((List) DocCache.getInstance(this.getApplicationContext())
					.getLocalData()), this.createCallback(offset));
		}

		return request;
	}

	@Override
	protected BaseListAdapter createAdapter() {
		return new FavoredDiseaseAdapter(this);
	}

	@Override
	protected AdapterView.OnItemClickListener getItemClickListener() {
		return new FavoredDiseaseItemClickListener(this);
	}

	@Override
	protected void onItemsAppended(List list) {
		ArrayList diseaseIds = new ArrayList(list.size());
		Iterator itmesItr = list.iterator();
		while (itmesItr.hasNext()) {
			FavoredDisease favoredDisease = (FavoredDisease) itmesItr.next();
			diseaseIds.add(favoredDisease.getDiseaseId());
		}

		// The ids of this batch are saved as the local data, which the logged-out branch of
		// buildRequest and the check in loadData read later.
		DocCache.getInstance(this.getApplicationContext()).saveLocalData(diseaseIds);
	}

	@Override
	protected int getLayoutId() {
		return LayoutRes.activity_favors_view;
	}

	@Override
	public void loadData(boolean clear, boolean force) {
		if ((AccountManager.getInstance(this.getApplicationContext()).isLoggedIn())
				|| (((ArrayList) DocCache.getInstance(this.getApplicationContext()).getLocalData()).size() > 0)) {
			super.loadData(clear, force);
			return;
		}

		// With no login and no local ids, the list is cleared and shown empty, load-more is turned
		// off and the loading state is finished so the list does not wait for a request.
		this.items.clear();
		this.adapter.clearItems();
		this.refreshView.showLoadStateMessage(LoadState.EMPTY, StringResources.no_content);
		this.refreshView.getListView().setLoadMoreEnabled(false);
		this.refreshView.getListView().finishLoading();
		this.refreshView.getListView().requestLayout();
	}

	@Override
	protected RequestListener createCallback(int offset) {
		return new FavoredDiseasesListener(this, super.createCallback(offset));
	}
}
