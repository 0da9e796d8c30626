/*
 * Draws route search results on the route map as they arrive as messages on this handler. A
 * driving or transit result replaces any route overlay already shown, draws the first plan, then
 * centres and zooms the map on the span between the start and goal points. An empty or missing
 * result shows a failure toast and leaves the map as it was.
 */
package me.garsavio.Common.Activities.Nearby;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKRoutePlan;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.RouteOverlay;
import com.baidu.mapapi.TransitOverlay;

class RouteResultHandler extends Handler {
    final RouteActivity activity;

    RouteResultHandler(RouteActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        MKDrivingRouteResult result;
        int cy;
        int cx;
        int sx;
        int sy;
        MKRoutePlan plan;
        // 3: driving route result, 4: transit route result
        if (msg.what == 3) {
            // The progress dialog is closed before the result is checked, so it also goes away on
            // failure.
            this.activity.progressDialog.dismiss();
            result = (MKDrivingRouteResult) msg.obj;
            if (result == null || result.getNumPlan() <= 0) {
                this.activity.showToast("搜索路线失败");
                return;
            }
            // Only the first plan is drawn, and for driving only that plan's first route.
            plan = result.getPlan(0);
            // Both old overlays are removed, so a driving result never sits on top of an earlier
            // transit route, nor the reverse.
            if (this.activity.routeOverlay != null) {
                this.activity.mapView.getOverlays().remove(this.activity.routeOverlay);
            }
            if (this.activity.transitOverlay != null) {
                this.activity.mapView.getOverlays().remove(this.activity.transitOverlay);
            }
            this.activity.routeOverlay = new RouteOverlay(this.activity, this.activity.mapView);
            this.activity.routeOverlay.setData(plan.getRoute(0));
            this.activity.mapView.getOverlays().add(this.activity.routeOverlay);
            sx = this.activity.startPoint.getLatitudeE6();
            sy = this.activity.startPoint.getLongitudeE6();
            // The midpoint of start and goal in microdegrees becomes the new map centre; e.g.
            // start 39500000 and goal 39510000 give 39505000.
            cx = (sx + this.activity.goalPoint.getLatitudeE6()) / 2;
            cy = (sy + this.activity.goalPoint.getLongitudeE6()) / 2;
            this.activity.mapView.getController().animateTo(new GeoPoint(cx, cy));
            // zoomToSpan gets the absolute latitude and longitude differences plus 3000
            // microdegrees of margin, so the 10000 difference above asks for a span of 13000.
            this.activity.mapView.getController().zoomToSpan(Math.abs(sx - this.activity.goalPoint.getLatitudeE6()) + 3000, Math.abs(sy - this.activity.goalPoint.getLongitudeE6()) + 3000);
        } else if (msg.what == 4) {
            this.activity.progressDialog.dismiss();
            MKTransitRouteResult result2 = (MKTransitRouteResult) msg.obj;
            if (result2 != null && result2.getNumPlan() > 0) {
                if (this.activity.routeOverlay != null) {
                    this.activity.mapView.getOverlays().remove(this.activity.routeOverlay);
                }
                if (this.activity.transitOverlay != null) {
                    this.activity.mapView.getOverlays().remove(this.activity.transitOverlay);
                }
                // This overlay is stored in the activity's transitOverlay field, so a later
                // result removes it through that field.
                TransitOverlay overlay2 = new TransitOverlay(this.activity, this.activity.mapView);
                this.activity.transitOverlay = overlay2;
                overlay2.setData(result2.getPlan(0));
                this.activity.mapView.getOverlays().add(overlay2);
                sx = this.activity.startPoint.getLatitudeE6();
                sy = this.activity.startPoint.getLongitudeE6();
                cx = (sx + this.activity.goalPoint.getLatitudeE6()) / 2;
                cy = (sy + this.activity.goalPoint.getLongitudeE6()) / 2;
                // Same centring and zoom as the driving branch, based on the activity's start and
                // goal points rather than on the drawn plan.
                this.activity.mapView.getController().animateTo(new GeoPoint(cx, cy));
                this.activity.mapView.getController().zoomToSpan(Math.abs(sx - this.activity.goalPoint.getLatitudeE6()) + 3000, Math.abs(sy - this.activity.goalPoint.getLongitudeE6()) + 3000);
            } else {
                this.activity.showToast("搜索路线失败");
            }
        }
    }
}
