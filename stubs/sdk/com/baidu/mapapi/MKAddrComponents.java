/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which this build cannot have: no registry
 * serves it. Only the members that the app calls; it draws no map and reaches no service.
 * The parts of an address (MKAddrInfo.addressComponents); the app reads the city.
 */
package com.baidu.mapapi;

public class MKAddrComponents {
	public String city;
}
