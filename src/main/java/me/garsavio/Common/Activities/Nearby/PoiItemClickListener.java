/*
 * Opens the detail view for the tapped place in the nearby list.
 */
package me.garsavio.Common.Activities.Nearby;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.Poi.PoiInfo;

class PoiItemClickListener implements AdapterView.OnItemClickListener {
    final NearbyPoiActivity activity;

    PoiItemClickListener(NearbyPoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // Positions are shifted by one, so row 1 maps to pois index 0; rows past the end of pois
        // are ignored.
        if (index - 1 < this.activity.pois.size()) {
            this.activity.showPoiDetail((PoiInfo) this.activity.pois.get(index - 1));
        }
    }
}
