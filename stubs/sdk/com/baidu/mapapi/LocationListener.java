/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which this build cannot have: no registry
 * serves it. Only the members that the app calls; it draws no map and reaches no service.
 * The SDK's location callback: MKLocationManager passes it each fix of the device.
 */
package com.baidu.mapapi;

import android.location.Location;

public interface LocationListener {
	void onLocationChanged(Location location);
}
