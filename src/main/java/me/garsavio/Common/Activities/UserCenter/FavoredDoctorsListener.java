/*
 * Wraps another RequestListener for FavoredDoctorsActivity. Errors are passed through as they are.
 * Results go to the wrapped listener first and are then checked for an empty list, which switches
 * the activity's placeholder views.
 */
package me.garsavio.Common.Activities.UserCenter;

import java.util.List;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.ViewIds;

class FavoredDoctorsListener implements RequestListener {

    final FavoredDoctorsActivity activity;

    FavoredDoctorsListener(FavoredDoctorsActivity favoredDoctorsActivity, RequestListener requestListener) {
        this.activity = favoredDoctorsActivity;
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
        // With a List of size 0, empty_view is set to 8 (View.GONE) and na_view to 0
        // (View.VISIBLE). Any other size leaves both untouched. The cast assumes the result value
        // is a List.
        if (((List) result.getValue()).size() == 0) {
            this.activity.findViewById(ViewIds.empty_view).setVisibility(8);
            this.activity.findViewById(ViewIds.na_view).setVisibility(0);
        }
    }
}
