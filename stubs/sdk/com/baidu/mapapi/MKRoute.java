/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which this build cannot have: no registry
 * serves it. Only the members that the app calls; it draws no map and reaches no service.
 * One route of a driving plan (the data of a RouteOverlay).
 */
package com.baidu.mapapi;

public class MKRoute {
}
