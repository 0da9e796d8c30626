/*
 * Request listener that loads a problem's detail into ProblemDetailActivity. A null result value
 * is treated as an error. On error the refresh view shows the history-failed error state and the
 * pull-to-refresh ends. On success the adapter is emptied, the detail is applied and the content
 * reloaded, and then the view goes back to idle and the refresh ends.
 */
package me.garsavio.Common.Activities.AskDoctor;

import me.garsavio.Common.Data.ProblemDetail;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

class ProblemDetailLoadCallback implements RequestListener {
    ProblemDetailLoadCallback(ProblemDetailActivity activity) {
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
            // The error passed on is null, so onError must not depend on it.
            this.onError(request, null);
        } else {
            // Clearing before applying means the list holds only what this response supplies.
            this.activity.adapter.clearItems();
            this.activity.applyProblemDetail(detail);
            this.activity.reloadContent();
            this.activity.onContentReady();
            this.activity.refreshView.setStatus(LoadState.IDLE);
            // The refresh is ended on both paths, so the pull-to-refresh spinner never stays
            // running after a reply.
            this.activity.refreshView.getRefreshableView().onRefreshComplete();
        }

    }

    final ProblemDetailActivity activity;
}
