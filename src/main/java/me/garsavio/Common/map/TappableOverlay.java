/*
 * Single-marker overlay that also reports every map tap, with its point, to an optional
 * PoiTapListener before the default tap handling runs.
 */
package me.garsavio.Common.map;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;

public class TappableOverlay extends SingleItemOverlay {
	
	PoiTapListener listener;

	public TappableOverlay(Context _context, Drawable _drawable,
			GeoPoint _point, PoiTapListener _listener) {
		super(_drawable, _point, null);
		listener = _listener;
	}

  @Override
  public boolean onTap(GeoPoint pt, MapView mapView) {
		if (listener != null)
			listener.onMapTap(this, pt);
  	return super.onTap(pt, mapView);
  }
}
