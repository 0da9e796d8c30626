/*
 * Records each location fix on the nearby-doctors activity and starts a doctor load when none is
 * in progress.
 */
package me.garsavio.Common.Activities.Nearby;

import android.location.Location;

import com.baidu.mapapi.LocationListener;

class DoctorLocationListener implements LocationListener {
    final DiseaseDoctorsNearbyActivity activity;

    DoctorLocationListener(DiseaseDoctorsNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null fixes are ignored; while loading is true, a fix only updates the coordinates.
        if (location != null) {
            this.activity.latitude = location.getLatitude();
            this.activity.longitude = location.getLongitude();
            this.activity.locationReady = true;
            if (!this.activity.loading) {
                this.activity.loadDoctors();
            }
        }
    }
}
