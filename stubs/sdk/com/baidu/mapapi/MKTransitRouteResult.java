/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which this build cannot have: no registry
 * serves it. Only the members that the app calls; it draws no map and reaches no service.
 * The answer of a transit route search: its plans.
 */
package com.baidu.mapapi;

import java.util.ArrayList;
import java.util.List;

public class MKTransitRouteResult {

	private final List<MKTransitRoutePlan> plans = new ArrayList<MKTransitRoutePlan>();

	/**
	 * Always 0 here, since nothing fills plans; the SDK's result counts the plans its search
	 * found.
	 */
	public int getNumPlan() {
		return plans.size();
	}

	public MKTransitRoutePlan getPlan(int index) {
		return plans.get(index);
	}
}
