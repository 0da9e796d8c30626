/*
 * Reports a scroll as handled only when its vertical distance exceeds its horizontal one. Equal
 * distances count as not vertical.
 */
package me.garsavio.Common.Widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VerticalScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	VerticalScrollGestureListener() {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return Math.abs(distanceY) > Math.abs(distanceX);
	}
}
