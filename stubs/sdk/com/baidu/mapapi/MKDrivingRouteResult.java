/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which this build cannot have: no registry
 * serves it. Only the members that the app calls; it draws no map and reaches no service.
 * The answer of a driving route search: its plans.
 */
package com.baidu.mapapi;

import java.util.ArrayList;
import java.util.List;

public class MKDrivingRouteResult {

	private final List<MKRoutePlan> plans = new ArrayList<MKRoutePlan>();

	public int getNumPlan() {
		return plans.size();
	}

	public MKRoutePlan getPlan(int index) {
		return plans.get(index);
	}
}
