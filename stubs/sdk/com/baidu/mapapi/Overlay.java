/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which this build cannot have: no registry
 * serves it. Only the members that the app calls; it draws no map and reaches no service.
 * A layer of a MapView (MapView.getOverlays()); this stand-in draws nothing.
 */
package com.baidu.mapapi;

import android.graphics.Canvas;

public abstract class Overlay {

	/** No map is drawn, so an overlay paints nothing. */
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	/** A tap on the map at the given point; true when the overlay handled it. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
