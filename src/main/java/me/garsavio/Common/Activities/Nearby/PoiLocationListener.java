/*
 * Stores each non-null location fix on the nearby-places activity and requests places unless a
 * search is already running.
 */
package me.garsavio.Common.Activities.Nearby;

import android.location.Location;

import com.baidu.mapapi.LocationListener;

class PoiLocationListener implements LocationListener {
    final NearbyPoiActivity activity;

    PoiLocationListener(NearbyPoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            this.activity.latitude = location.getLatitude();
            this.activity.longitude = location.getLongitude();
            // locationReady records that a position is known; PoiRefreshListener resets it.
            this.activity.locationReady = true;
            if (!this.activity.searching) {
                this.activity.requestPois();
            }
        }
    }
}
