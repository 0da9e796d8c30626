/*
 * Receives taps from map overlays: a tap anywhere with its point, or a tap on an item with its
 * index.
 */
package me.garsavio.Common.map;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;

public interface PoiTapListener {
  public void onMapTap(ItemizedOverlay overlay, GeoPoint pt);
  public void onItemTap(ItemizedOverlay overlay, int index);
}
