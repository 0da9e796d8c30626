/*
 * Receives the detail request's outcome: a missing result or value is treated as an error,
 * otherwise the activity is marked loaded, its loading view is hidden and the value goes to
 * onDataLoaded.
 */
package me.garsavio.Common.Activities.Knowledge;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

// 加载详情数据回调
class DetailLoadCallback implements RequestListener {
    final KnowledgeDetailBaseActivity activity;

    DetailLoadCallback(KnowledgeDetailBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiRequest req, Exception ex) {
        this.activity.showLoadError(true);
    }

    @Override
    public void onResult(ApiRequest req, Result result) {
        if (result == null || result.getValue() == null) {
            // A null exception is passed; onError does not read it.
            onError(req, null);
            return;
        }
        this.activity.loaded = true;
        this.activity.showLoading(false);
        this.activity.onDataLoaded(result.getValue());
    }
}
