/*
 * Handles a keyword search reply. A null value becomes an error state. Otherwise the default list
 * is turned off, the query is saved to history, and the results adapter is installed with IDLE
 * state, or the state is set to EMPTY when nothing matched.
 */
package me.garsavio.Common.Activities.Knowledge;

import me.garsavio.Common.Data.KnowledgeSearchResult;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

// 搜索结果回调
class SearchResultCallback implements RequestListener {
    final GeneralSearchActivity361 activity;
    /**
     * Keyword this request was sent for; this value, not the activity's current text, is what gets
     * saved to history.
     */
    final String query;

    SearchResultCallback(GeneralSearchActivity361 activity, String str) {
        this.activity = activity;
        this.query = str;
    }

    @Override
    public void onError(ApiRequest req, Exception ex) {
        this.activity.listHelper.setState(LoadState.ERROR, StringResources.list_history_failed);
    }

    @Override
    public void onResult(ApiRequest req, Result result) {
        this.activity.searchResult = (KnowledgeSearchResult) result.getValue();
        if (this.activity.searchResult == null) {
            onError(req, null);
            return;
        }
        this.activity.defaultListEnabled = false;
        this.activity.saveSearchHistory(this.query);
        this.activity.resultAdapter.setKeyword(this.activity.searchScope);
        if (this.activity.searchResult.hasResult()) {
            this.activity.resultAdapter.showResults(this.activity.searchResult);
            // The results adapter is installed only when there are hits; on EMPTY the list keeps
            // whatever adapter it had before.
            this.activity.listHelper.getListView().setAdapter(this.activity.resultAdapter);
            this.activity.listHelper.setState(LoadState.IDLE);
            return;
        }
        this.activity.listHelper.setState(LoadState.EMPTY, "暂无内容");
    }
}
