/*
 * A ScrollView that takes a touch from its children only when the base ScrollView would and the
 * gesture detector also judges the scroll mostly vertical. Mostly horizontal movement stays with
 * the children.
 */
package me.garsavio.Common.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class YScrollView extends ScrollView {
	private GestureDetector gestureDetector;

	public YScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new VerticalScrollGestureListener());
		setFadingEdgeLength(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Because of short-circuit evaluation, the detector only sees events the base class
		// already wants to intercept.
		return super.onInterceptTouchEvent(event) && gestureDetector.onTouchEvent(event);
	}
}
