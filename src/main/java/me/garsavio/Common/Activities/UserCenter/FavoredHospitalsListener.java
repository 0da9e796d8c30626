/*
 * Wraps another RequestListener for FavoredHospitalsActivity. Errors are forwarded unchanged. Each
 * result is delivered to the wrapped listener before this class checks it, and an empty result
 * list swaps which placeholder view is shown.
 */
package me.garsavio.Common.Activities.UserCenter;

import java.util.List;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.ViewIds;

class FavoredHospitalsListener implements RequestListener {

    final FavoredHospitalsActivity activity;

    FavoredHospitalsListener(FavoredHospitalsActivity favoredHospitalsActivity, RequestListener requestListener) {
        this.activity = favoredHospitalsActivity;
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
        // The result value is cast to a List. When it holds 0 items, empty_view gets visibility 8
        // (View.GONE) and na_view gets 0 (View.VISIBLE). A non-empty list changes neither view.
        if (((List) result.getValue()).size() == 0) {
            this.activity.findViewById(ViewIds.empty_view).setVisibility(8);
            this.activity.findViewById(ViewIds.na_view).setVisibility(0);
        }
    }
}
