/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which this build cannot have: no registry
 * serves it. Only the members that the app calls; it draws no map and reaches no service.
 * One transit plan (the data of a TransitOverlay).
 */
package com.baidu.mapapi;

public class MKTransitRoutePlan {
}
