/*
 * Map overlay with one marker per PoiInfo that forwards taps to a PoiTapListener. Item taps carry
 * the item's index, which matches its position in the given list. Every map tap carries its point.
 */
package me.garsavio.Common.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;

import java.util.ArrayList;
import java.util.List;

import me.garsavio.Common.Data.Poi.PoiInfo;

public class PoiOverlay extends ItemizedOverlay {
  private List items = new ArrayList();
  private Drawable marker = null;
  private PoiTapListener listener;

  public PoiOverlay(Context context, Drawable drawable, List pois, PoiTapListener _listener) {
    super(boundCenterBottom(drawable));
    marker = drawable;
    listener = _listener;

    for (int i = 0; i < pois.size(); i++) {
      PoiInfo poi = (PoiInfo) pois.get(i);
      // Degrees become integer microdegrees, truncated by the cast; a latitude of 31.5 gives
      // 31500000.
      GeoPoint point = new GeoPoint((int) (poi.getLatitude() * 1E6), (int) (poi.getLongitude() * 1E6));
      OverlayItem item = new OverlayItem(point, null, null);
      items.add(item);
    }

    // populate() reads size() and createItem(), so it runs only after items is filled.
    populate();
  }

  @Override
  protected OverlayItem createItem(int i) {
    return (OverlayItem) items.get(i);
  }

  @Override
  public int size() {
    return items.size();
  }

  @Override
  public void draw(Canvas canvas, MapView mapView, boolean shadow) {
    super.draw(canvas, mapView, shadow);
    // Sets the marker's bounds again after each draw, so the bottom middle of the marker sits on
    // the point.
    boundCenterBottom(marker);
  }

  @Override
  protected boolean onTap(int i) {
    setFocus((OverlayItem) items.get(i));
    listener.onItemTap(this, i);
    // Returning true marks the tap as handled.
    return true;
  }

  @Override
  public boolean onTap(GeoPoint point, MapView mapView) {
    listener.onMapTap(this, point);
    return super.onTap(point, mapView);
  }

}
