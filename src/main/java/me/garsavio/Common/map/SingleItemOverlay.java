/*
 * Map overlay showing one marker at one point. size is fixed at 1, and createItem returns the same
 * item for any index. After each draw, the marker's bounds are set so its bottom center sits on
 * the point.
 */
package me.garsavio.Common.map;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;

public class SingleItemOverlay extends ItemizedOverlay {
	private OverlayItem item = null;
	private Drawable marker = null;

	public SingleItemOverlay(Drawable drawable, GeoPoint point, String title) {
		super(drawable);
		marker = drawable;
		item = new OverlayItem(point, null, null);
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return item;
	}

	@Override
	public int size() {
		return 1;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		super.draw(canvas, mapView, shadow);
		boundCenterBottom(marker);
	}
}
