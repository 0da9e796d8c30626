/*
 * Discards both the error and the result of a request made from MediaCenterNewsListActivity whose
 * outcome needs no reaction on screen.
 */
package me.garsavio.Common.Activities.MediaCenter;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

class IgnoreResultCallback implements RequestListener {
    final MediaCenterNewsListActivity activity;

    IgnoreResultCallback(MediaCenterNewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiRequest request, Exception exception) {
    }

    @Override
    public void onResult(ApiRequest request, Result result) {
    }
}
