/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which this build cannot have: no registry
 * serves it. Only the members that the app calls; it draws no map and reaches no service.
 * The SDK's base of screens that hold a MapView: a plain Activity that is handed the map manager.
 */
package com.baidu.mapapi;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	/** Ties this screen to the (started) map manager; false when there is none. */
	public boolean initMapActivity(BMapManager manager) {
		return manager != null;
	}

	/** Whether the screen shows a route; the SDK's usage statistics ask it. */
	protected abstract boolean isRouteDisplayed();
}
