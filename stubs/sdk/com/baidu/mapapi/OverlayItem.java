/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which this build cannot have: no registry
 * serves it. Only the members that the app calls; it draws no map and reaches no service.
 * One marker of an ItemizedOverlay: a point with an optional title and snippet.
 */
package com.baidu.mapapi;

public class OverlayItem {

	private final GeoPoint point;

	/** Title and snippet would label the marker's bubble, which this stand-in never draws. */
	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
	}

	public GeoPoint getPoint() {
		return point;
	}
}
