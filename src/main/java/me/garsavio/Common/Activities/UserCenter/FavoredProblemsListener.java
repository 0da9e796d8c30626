/*
 * Wraps another RequestListener for FavoredProblemsActivity. Errors are passed straight through.
 * Results reach the wrapped listener first, and an empty result list then switches which
 * placeholder view the activity shows.
 */
package me.garsavio.Common.Activities.UserCenter;

import java.util.List;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.ViewIds;

class FavoredProblemsListener implements RequestListener {

    final FavoredProblemsActivity activity;

    FavoredProblemsListener(FavoredProblemsActivity favoredProblemsActivity, RequestListener requestListener) {
        this.activity = favoredProblemsActivity;
        this.listener = requestListener;
    }

    final RequestListener listener;

    @Override // me.garsavio.Common.net.RequestListener
    public void onError(ApiRequest request, Exception exception) {
        this.listener.onError(request, exception);
    }

    @Override // me.garsavio.Common.net.RequestListener
    public void onResult(ApiRequest request, Result result) {
        this.listener.onResult(request, result);
        // The result value is cast to a List. With 0 entries, empty_view is set to 8 (View.GONE)
        // and na_view to 0 (View.VISIBLE). With one or more entries, neither view is touched.
        if (((List) result.getValue()).size() == 0) {
            this.activity.findViewById(ViewIds.empty_view).setVisibility(8);
            this.activity.findViewById(ViewIds.na_view).setVisibility(0);
        }
    }
}
