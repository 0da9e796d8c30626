/*
 * List screen that shows doctors matching the intent's "query" extra and is opened through its
 * router route. The base list class calls buildRequest to fetch data, createAdapter to get the
 * rows and getItemClickListener for taps. The request is built from searchQuery, so handleIntent
 * has to have stored it first.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.adapter.GuahaoSearchDoctorAdapter;
import me.garsavio.QDHealth.guahao.SearchDoctorRequest;

@Route(url = "qd://guahao/search/")
public class GuahaoSearchResultActivity extends RefreshableNLoadMoreListActivity {
    private String searchQuery;

    @Override
    protected ApiRequest buildRequest(int paramInt1, int paramInt2) {
        return new SearchDoctorRequest(searchQuery, createCallback(paramInt1));
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new GuahaoSearchDoctorAdapter(this);
    }

    @Override
    protected AdapterView.OnItemClickListener getItemClickListener() {
        return new SearchResultItemClickListener(this);
    }

    @Override
    protected int getPageSize() {
        // Uses the largest int as the page size. setupLayout also turns off pull-to-refresh and
        // load-more on the list.
        return Integer.MAX_VALUE;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        searchQuery = intent.getStringExtra("query");
    }

    @Override
    public void setupLayout(Bundle paramBundle) {
        super.setupLayout(paramBundle);
        refreshView.getListView().setRefreshEnabled(false);
        refreshView.getListView().setLoadMoreEnabled(false);
        getTitleBar().setTitle("专家搜索");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_refreshable_list;
    }
}
