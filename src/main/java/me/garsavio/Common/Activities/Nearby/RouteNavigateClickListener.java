/*
 * Opens the route page for the current place, passing its name and the activity's coordinates
 * converted to integer microdegrees.
 */
package me.garsavio.Common.Activities.Nearby;

import android.view.View;

import com.baidu.mapapi.GeoPoint;

import me.garsavio.G7Annotation.router.Router;

class RouteNavigateClickListener implements View.OnClickListener {
    final PoiDetailActivity activity;

    RouteNavigateClickListener(PoiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GeoPoint dst = new GeoPoint(0, 0);
        // Multiplying by a million and truncating gives microdegrees, e.g. 39.5 becomes 39500000.
        int myLat = (int) (this.activity.latitude * 1000000.0d);
        Router.openUrl(this.activity, "garsavio://utility/route/", new Object[]{"m1", this.activity.poiName, "m2", Integer.valueOf(myLat), "m3", Integer.valueOf((int) (1000000.0d * this.activity.longitude)), "m4", Integer.valueOf(dst.getLatitudeE6()), "m5", Integer.valueOf(dst.getLongitudeE6())});
    }
}
