/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which this build cannot have: no registry
 * serves it. Only the members that the app calls; it draws no map and reaches no service.
 * The SDK's process-wide manager (the application holds one): started while a map screen is
 * in front, it gives the location manager.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	private final MKLocationManager locationManager;
	private boolean started;

	public BMapManager(Context context) {
		this.locationManager = new MKLocationManager(context.getApplicationContext());
	}

	/** Starts the manager (again calling it while started changes nothing); location fixes flow. */
	public boolean start() {
		if (!started) {
			started = true;
			locationManager.setRunning(true);
		}
		return true;
	}

	/** Stops the manager; no location fixes reach the listeners until the next start. */
	public boolean stop() {
		if (started) {
			started = false;
			locationManager.setRunning(false);
		}
		return true;
	}

	public MKLocationManager getLocationManager() {
		return locationManager;
	}
}
