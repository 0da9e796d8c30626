/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which this build cannot have: no registry
 * serves it. Only the members that the app calls; it draws no map and reaches no service.
 * The SDK's location source. This stand-in takes the device's own fixes from Android's
 * LocationManager (under Robolectric: ShadowLocationManager's last known and simulated
 * locations) and passes them on the main thread to each registered listener while the map
 * manager is started; a newly registered listener first gets the freshest known fix.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MKLocationManager {

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<LocationListener> listeners = new ArrayList<LocationListener>();
	private boolean running;

	private final android.location.LocationListener deviceListener = new android.location.LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			for (LocationListener listener : new ArrayList<LocationListener>(listeners)) {
				listener.onLocationChanged(location);
			}
		}
	};

	MKLocationManager(Context context) {
		this.context = context;
	}

	public void requestLocationUpdates(LocationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
			if (running) {
				sendLastKnown(listener);
			}
		}
	}

	public boolean removeUpdates(LocationListener listener) {
		return listeners.remove(listener);
	}

	/** BMapManager's start and stop: follow the device's fixes, or stop following them. */
	void setRunning(boolean on) {
		LocationManager device = deviceManager();
		running = on;
		if (device == null) {
			return;
		}
		try {
			if (on) {
				for (String provider : providers(device)) {
					device.requestLocationUpdates(provider, 0L, 0f, deviceListener, Looper.getMainLooper());
				}
				for (LocationListener listener : listeners) {
					sendLastKnown(listener);
				}
			} else {
				device.removeUpdates(deviceListener);
			}
		} catch (SecurityException | IllegalArgumentException e) {
			// No location permission or provider: no fixes, as on a device with location off.
		}
	}

	/** Posts the freshest last known fix of the device, if there is one, to the listener. */
	private void sendLastKnown(final LocationListener listener) {
		LocationManager device = deviceManager();
		if (device == null) {
			return;
		}
		Location best = null;
		try {
			for (String provider : device.getAllProviders()) {
				Location l = device.getLastKnownLocation(provider);
				if (l != null && (best == null || l.getTime() > best.getTime())) {
					best = l;
				}
			}
		} catch (SecurityException e) {
			return;
		}
		if (best != null) {
			final Location fix = best;
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (running && listeners.contains(listener)) {
						listener.onLocationChanged(fix);
					}
				}
			});
		}
	}

	/** The device's providers, leaving out "passive" (it repeats the others' fixes) unless alone. */
	private static List<String> providers(LocationManager device) {
		List<String> all = device.getAllProviders();
		List<String> out = new ArrayList<String>();
		for (String p : all) {
			if (!LocationManager.PASSIVE_PROVIDER.equals(p)) {
				out.add(p);
			}
		}
		return out.isEmpty() ? all : out;
	}

	private LocationManager deviceManager() {
		return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}
}
