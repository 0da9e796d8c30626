/*
 * Takes the first usable location fix for the route screen, stores it in myPoint as microdegrees
 * and shows it. It then starts the route search if one is waiting and none is running.
 */
package me.garsavio.Common.Activities.Nearby;

import android.location.Location;

import com.baidu.mapapi.LocationListener;

class RouteLocationListener implements LocationListener {
    final RouteActivity activity;

    RouteLocationListener(RouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            double lat = location.getLatitude();
            double lon = location.getLongitude();
            // Once locationReady is set, later fixes are ignored, so myPoint keeps the first
            // accepted position.
            if (!this.activity.locationReady && lon > 1.0d && lon > 1.0d) {
                this.activity.locationReady = true;
                this.activity.myPoint.setLatitudeE6((int) (1000000.0d * lat));
                this.activity.myPoint.setLongitudeE6((int) (1000000.0d * lon));
                this.activity.showMyLocation();
                if (this.activity.waitingForRoute && !this.activity.searching) {
                    this.activity.searchRoute();
                }
            }
        }
    }
}
