/*
 * Switches the nearby-places screen between its list and map views on each tap, using the
 * activity's firstFix flag to know which view is showing. Going to the map rebuilds the overlays
 * from the current places and the user's position, then centres the map there. Going back only
 * swaps visibility and the title button label.
 */
package me.garsavio.Common.Activities.Nearby;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.GeoPoint;

import me.garsavio.Common.map.PoiOverlay;
import me.garsavio.Common.map.TappableOverlay;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.StringResources;

class MapModeToggleListener implements View.OnClickListener {
    final NearbyPoiActivity activity;

    MapModeToggleListener(NearbyPoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GeoPoint geo;
        // firstFix true means the list is showing; the flag flips on each tap so the next tap
        // reverses the change.
        if (this.activity.firstFix) {
            this.activity.firstFix = false;
            this.activity.titleBar.setRightButton(this.activity.getString(StringResources.list_mode), this.activity.mapModeListener);
            this.activity.listPart.setVisibility(8);
            this.activity.mapPart.setVisibility(0);
            // Overlays are cleared first so repeated switches do not stack duplicate markers.
            this.activity.mapView.getOverlays().clear();
            Drawable icon = this.activity.getResources().getDrawable(DrawableIds.da_marker_red);
            // Bounds are set to the drawable's own size; a drawable left with empty bounds has no
            // area to draw in.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            this.activity.mapView.getOverlays().add(new PoiOverlay(this.activity, icon, this.activity.pois, this.activity));
            // Degrees become integer microdegrees, e.g. latitude 39.5 gives 39500000.
            geo = new GeoPoint((int) (this.activity.latitude * 1000000.0d), (int) (1000000.0d * this.activity.longitude));
            Drawable mypos = this.activity.getResources().getDrawable(DrawableIds.marker_mypos);
            mypos.setBounds(0, 0, mypos.getIntrinsicWidth(), mypos.getIntrinsicHeight());
            this.activity.mapView.getOverlays().add(new TappableOverlay(this.activity, mypos, geo, this.activity));
            this.activity.mapController.animateTo(geo);
        } else {
            this.activity.firstFix = true;
            this.activity.titleBar.setRightButton(this.activity.getString(StringResources.map_mode), this.activity.mapModeListener);
            this.activity.listPart.setVisibility(0);
            this.activity.mapPart.setVisibility(8);
        }
    }
}
