/*
 * Toggles the detail activity's map view on click, the same action PoiDetailHeaderClickListener
 * takes.
 */
package me.garsavio.Common.Activities.Nearby;

import android.view.View;

class PoiDetailFooterClickListener implements View.OnClickListener {
    final PoiDetailActivity activity;

    PoiDetailFooterClickListener(PoiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.toggleMapView();
    }
}
