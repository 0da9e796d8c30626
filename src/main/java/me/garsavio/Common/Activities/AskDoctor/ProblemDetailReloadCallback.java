/*
 * Request listener that refreshes ProblemDetailActivity361 with a freshly loaded problem detail. A
 * null result value goes through the error path, which shows the history-failed state and ends the
 * refresh. A valid detail empties the adapter, is applied and reloaded, and then the view returns
 * to idle and the refresh completes.
 */
package me.garsavio.Common.Activities.AskDoctor;

import me.garsavio.Common.Data.ProblemDetail;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

class ProblemDetailReloadCallback
        implements RequestListener {
    ProblemDetailReloadCallback(ProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiRequest request, Exception error) {
        this.activity.refreshView.showStatus(LoadState.ERROR, StringResources.list_history_failed);
        this.activity.refreshView.getRefreshableView().onRefreshComplete();
    }

    @Override
    public void onResult(ApiRequest request, Result result) {
        ProblemDetail detail = (ProblemDetail) result.getValue();
        if (detail == null) {
            // null is passed as the error, and onError does not read it.
            this.onError(request, null);
        } else {
            // Old items are removed before the new detail is applied, so the list is rebuilt from
            // this response alone.
            this.activity.adapter.clearItems();
            this.activity.applyProblemDetail(detail);
            this.activity.reloadContent();
            this.activity.onContentReady();
            this.activity.refreshView.setStatus(LoadState.IDLE);
            this.activity.refreshView.getRefreshableView().onRefreshComplete();
        }

    }

    final ProblemDetailActivity361 activity;
}
