/*
 * On retry clears the location and search flags, then shows the loading list, so the next location
 * fix starts a fresh place search.
 */
package me.garsavio.Common.Activities.Nearby;

import me.garsavio.Common.View.RetryListener;

class PoiRefreshListener implements RetryListener {
    final NearbyPoiActivity activity;

    PoiRefreshListener(NearbyPoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        this.activity.locationReady = false;
        this.activity.searching = false;
        this.activity.showLoadingList();
    }
}
