/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which this build cannot have: no registry
 * serves it. Only the members that the app calls; it draws no map and reaches no service.
 * Moves and zooms the (undrawn) map of a MapView.
 */
package com.baidu.mapapi;

public class MapController {

	MapController() {
	}

	/**
	 * Ignored here, like every call below; the SDK's controller changes the zoom level and center
	 * of the shown map.
	 */
	public void setZoom(int level) {
	}

	public void setCenter(GeoPoint point) {
	}

	public void animateTo(GeoPoint point) {
	}

	public void zoomToSpan(int latitudeSpanE6, int longitudeSpanE6) {
	}
}
