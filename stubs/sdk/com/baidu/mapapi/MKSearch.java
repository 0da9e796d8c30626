/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which this build cannot have: no registry
 * serves it. Only the members that the app calls; it draws no map and reaches no service.
 * The SDK's search service, which this build cannot reach. A place search is answered on the
 * main thread with "nothing found" (no result, error RESULT_NOT_FOUND); the route searches and
 * the reverse geocoding refuse at once (return -1: no request sent, so no answer follows), which
 * is how the SDK reports a request it cannot send.
 */
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

public class MKSearch {

	/** The error a listener gets when a search found nothing. */
	public static final int RESULT_NOT_FOUND = 100;

	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return manager != null;
	}

	/** Places named by the key word within radius metres of the point; answered "not found". */
	public int poiSearchNearBy(String key, GeoPoint center, int radius) {
		if (listener == null) {
			return -1;
		}
		final MKSearchListener target = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				target.onGetPoiResult(null, 0, RESULT_NOT_FOUND);
			}
		});
		return 0;
	}

	public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		return -1;
	}

	public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
		return -1;
	}

	public int reverseGeocode(GeoPoint point) {
		return -1;
	}
}
