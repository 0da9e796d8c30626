/*
 * On click removes the activity's popup view from the map, then opens the detail view for the
 * place this listener was created with.
 */
package me.garsavio.Common.Activities.Nearby;

import android.view.View;

import me.garsavio.Common.Data.Poi.PoiInfo;

class PoiRemoveClickListener implements View.OnClickListener {
    final NearbyPoiActivity activity;
    final PoiInfo info;

    PoiRemoveClickListener(NearbyPoiActivity activity, PoiInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        this.activity.mapView.removeView(this.activity.popupView);
        this.activity.showPoiDetail(this.info);
    }
}
