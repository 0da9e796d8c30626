/*
 * Wraps another RequestListener for FavoredDiseasesActivity. Errors are forwarded unchanged.
 * Results are forwarded first and then checked, and an empty result list switches the activity's
 * placeholder views.
 */
package me.garsavio.Common.Activities.UserCenter;

import java.util.List;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.ViewIds;

class FavoredDiseasesListener implements RequestListener {
    final FavoredDiseasesActivity activity;
    final RequestListener listener;

    FavoredDiseasesListener(FavoredDiseasesActivity activity, RequestListener requestListener) {
        this.activity = activity;
        this.listener = requestListener;
    }

    @Override // me.garsavio.Common.net.RequestListener
    public void onError(ApiRequest request, Exception exception) {
        this.listener.onError(request, exception);
    }

    @Override // me.garsavio.Common.net.RequestListener
    public void onResult(ApiRequest request, Result result) {
        this.listener.onResult(request, result);
        // This runs after the wrapped listener has handled the result. The value is cast to a
        // List, and with 0 items visibility 8 (View.GONE) hides empty_view while 0 (View.VISIBLE)
        // shows na_view. A non-empty list leaves both views as they were.
        if (((List) result.getValue()).size() == 0) {
            this.activity.findViewById(ViewIds.empty_view).setVisibility(8);
            this.activity.findViewById(ViewIds.na_view).setVisibility(0);
        }
    }
}
