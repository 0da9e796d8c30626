/*
 * Handles a retry on DiseaseDoctorsNearbyActivity by clearing its loading and locationReady flags
 * before calling loadDoctors, so the reload starts with both flags reset.
 */
package me.garsavio.Common.Activities.Nearby;

import me.garsavio.Common.View.RetryListener;

class DiseaseDoctorsReloadListener implements RetryListener {

	DiseaseDoctorsReloadListener(DiseaseDoctorsNearbyActivity activity) {
		this.activity = activity;
	}

    final DiseaseDoctorsNearbyActivity activity;
    
    @Override
    public void onRetry() {
        this.activity.loading = false;
        this.activity.locationReady = false;
        this.activity.loadDoctors();
    }
}
