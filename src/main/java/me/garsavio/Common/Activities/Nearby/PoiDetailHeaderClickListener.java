/*
 * Toggles the detail activity's map view on click, the same action PoiDetailFooterClickListener
 * takes.
 */
package me.garsavio.Common.Activities.Nearby;

import android.view.View;

class PoiDetailHeaderClickListener implements View.OnClickListener {
    final PoiDetailActivity activity;

    PoiDetailHeaderClickListener(PoiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.toggleMapView();
    }
}
