/*
 * Paged, refreshable list of news of one type, used as the content of each media center tab.
 * handleIntent reads the type and the banner flag from the extras. buildRequest builds each page
 * request from the start index and page size, sorted by time. After each appended page, its first
 * item is marked as a banner. Favoring from a row flips that item on screen and sends the request,
 * ignoring the result.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import java.util.List;

import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity;
import me.garsavio.Common.adapter.MediaCenterAdapter;
import me.garsavio.Common.annotation.JsonModel;
import me.garsavio.Common.Data.MediaCenterNews;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.api.NewsFavorRequest;
import me.garsavio.Common.api.NewsListRequest;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.R;

@JsonModel
@Route(url = "garsavio://mediacenter/news/")
public class MediaCenterNewsListActivity extends RefreshableNLoadMoreListActivity {
	private String newsType;
	private boolean showBanner;

	/**
	 * Example: a favored item with 7 favors becomes unfavored with 6; the list redraws before the
	 * request is sent.
	 */
	void toggleFavor(MediaCenterNews news) {
		news.setIsFavor(!news.isFavor());
		news.increaseFavorNum(news.isFavor() ? 1 : -1);
		adapter.notifyDataSetChanged();

		getRequestManager().execute(new NewsFavorRequest(news.getNewsId(),
				news.isFavor(), new IgnoreResultCallback(this)));
	}

	@Override
	protected ApiRequest buildRequest(int startIndex, int itemsPerPage) {
		return new NewsListRequest(startIndex, itemsPerPage,
				MediaCenterNews.SORT_BY_TIME, this.newsType,
				createCallback(startIndex));
	}

	@Override
	protected void handleIntent(Intent intent) {
		super.handleIntent(intent);
		Bundle bundle = getIntent().getExtras();
		this.newsType = bundle.getString("d0");
		// Any positive "d1" enables banner cells; the tab screen passes 1 only for its first tab.
		this.showBanner = bundle.getInt("d1") > 0;
	}

	@Override
	protected void onItemsAppended(List itemList) {
		super.onItemsAppended(itemList);
		if (itemList != null && itemList.size() > 0) {
			((MediaCenterNews) itemList.get(0)).setIsBanner(true);
		}
	}

	@Override
	protected int getListLayoutId() {
		return R.layout.view_refreshable_list;
	}

	@Override
	protected AdapterView.OnItemClickListener getItemClickListener() {
		return new NewsItemClickListener(this);
	}

	@Override
	protected BaseListAdapter createAdapter() {
		MediaCenterAdapter adapter = new MediaCenterAdapter(this);
		adapter.setUseContentCells(showBanner);
		adapter.setListener(new NewsItemClickCallback(this));
		return adapter;
	}

	@Override
	public void onResume() {
		super.onResume();
		adapter.notifyDataSetChanged();
	}
}
