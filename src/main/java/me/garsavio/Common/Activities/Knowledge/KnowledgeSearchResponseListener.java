package me.garsavio.Common.Activities.Knowledge;

import me.garsavio.Common.Data.KnowledgeSearchResult;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

/**
 * Shows the answer of one search: the results replace the history list, grouped by the scope
 * that is current when the answer arrives.
 */
class KnowledgeSearchResponseListener implements RequestListener {
    final GeneralSearchActivity activity;
    /**
     * The keyword this request was sent with; it becomes searchWord only when its answer succeeds.
     */
    final String text;

    KnowledgeSearchResponseListener(GeneralSearchActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onError(ApiRequest req, Exception ex) {
        // An error leaves isFirstLoad and searchWord unchanged, so a retry after a failed first
        // load reloads the history instead of searching.
        this.activity.listView.setState(LoadState.ERROR, StringResources.list_history_failed);
    }

    @Override
    public void onResult(ApiRequest req, Result result) {
        this.activity.searchResult = (KnowledgeSearchResult) result.getValue();
        // A null value is reported as an error, the same as a failed request.
        if (this.activity.searchResult == null) {
            onError(req, null);
            return;
        }
        // Cleared only on a successful answer, which switches SearchRefreshListener from reloading
        // history to repeating the search.
        this.activity.isFirstLoad = false;
        this.activity.searchWord = this.text;
        this.activity.suggestAdapter.setKeyword(this.activity.searchScope);
        this.activity.suggestAdapter.showResults(this.activity.searchResult);
        if (this.activity.suggestAdapter.getCount() > 0) {
            this.activity.listView.getListView().setAdapter(this.activity.suggestAdapter);
            this.activity.listView.setState(LoadState.IDLE);
            return;
        }
        // A response with no hits keeps the previous list and only shows the empty state.
        this.activity.listView.setState(LoadState.EMPTY, StringResources.no_content);
    }
}
