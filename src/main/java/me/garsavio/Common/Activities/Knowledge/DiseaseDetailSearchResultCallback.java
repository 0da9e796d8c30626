/*
 * Fills the related-problems list for a disease from a search request, or shows a web search
 * fallback when the search finds nothing.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

import java.net.URLEncoder;
import java.util.ArrayList;

import me.garsavio.Common.Data.SearchResult.SearchProblem;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.ViewClickBinder;
import me.garsavio.Common.View.LoadState;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

class DiseaseDetailSearchResultCallback implements RequestListener {
    DiseaseDetailActivity diseaseDetailActivity;

    DiseaseDetailSearchResultCallback(DiseaseDetailActivity activity) {
        this.diseaseDetailActivity = activity;
    }

    @Override
    public void onError(ApiRequest request, Exception e) {
        // Failures, including a null result list, mark the problem list view as errored with the
        // failed-history string.
        diseaseDetailActivity.problemListView.setStatus(LoadState.ERROR, StringResources.list_history_failed);
    }

    @Override
    public void onResult(ApiRequest request, Result result) {
        ArrayList<SearchProblem> problemList = (ArrayList<SearchProblem>) (result.getValue());

        // A null list is routed to onError with a null exception, so onError must not rely on its
        // exception argument.
        if (problemList == null) {
            onError(request, null);
        } else if (problemList.size() > 0) {
            // Results are added as one group with an empty title, and the list view returns to
            // idle after the adapter is told to refresh.
            diseaseDetailActivity.problemAdapter.addGroup("", problemList);
            diseaseDetailActivity.problemAdapter.notifyDataSetChanged();
            diseaseDetailActivity.problemListView.setStatus(LoadState.IDLE);
        } else {
            // 搜索问题结果为空，显示百度搜索
            diseaseDetailActivity.findViewById(ViewIds.baidu_view).setVisibility(View.VISIBLE);
            diseaseDetailActivity.findViewById(ViewIds.list_part).setVisibility(View.GONE);

            // The disease name is URL-encoded into the query. With no charset argument, the
            // platform default charset applies.
            String baiduURL = "http://m.baidu.com/s?word="
                    + URLEncoder.encode(diseaseDetailActivity.diseaseName);
            
            // Tapping the search view opens the common web page, with the disease name after key
            // z6 and the search URL after key z5.
            ViewClickBinder.bindUrlClick(diseaseDetailActivity, ViewIds.baidu_search, "garsavio://utility/common_web/", new Object[] {"z6", diseaseDetailActivity.diseaseName, "z5", baiduURL});
        }
    }

}
