/*
 * Owns an optional IndexBar, creating it on demand and forwarding drawing, touches, the adapter
 * and size changes to it, so the bar follows the list whenever it is enabled. Touches the bar does
 * not consume also go to a GestureDetector built with IndexableListViewGestureListener. The
 * adapter is remembered, so a bar created after setAdapter still gets it.
 */
package me.garsavio.Common.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 带右侧索引条的ListView。索引条由IndexBar绘制和处理点击，分组来自适配器的getSections；
 * 快速滑动列表时索引条出现，一段时间后淡出。
 */
public class IndexableListView extends ListView {
	IndexBar indexBar = null;
	private GestureDetector gestureDetector = null;
	private ListAdapter listAdapter = null;

	public IndexableListView(Context context) {
		super(context);
	}

	public IndexableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IndexableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setIndexableEnabled(boolean enabled) {
		if (enabled) {
			// Enabling twice keeps the existing bar.
			if (indexBar == null) {
				indexBar = new IndexBar(getContext(), this);
				if (listAdapter != null) {
					indexBar.setAdapter(listAdapter);
				}
				// Already laid out: the bar needs its bounds before it can draw.
				if (getWidth() > 0) {
					indexBar.onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
				}
			}
		} else if (indexBar != null) {
			// Disabling hides the bar and drops it; enabling again builds a new one from the
			// remembered adapter.
			indexBar.hide();
			indexBar = null;
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// The list draws first, so the bar sits on top of the rows.
		super.draw(canvas);
		if (indexBar != null) {
			indexBar.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (indexBar != null) {
			// A touch the bar consumes never reaches the list, so using the bar neither scrolls
			// nor clicks rows.
			if (indexBar.onTouchEvent(ev)) {
				return true;
			}
			// Created lazily on the first touch while a bar exists.
			if (gestureDetector == null) {
				gestureDetector = new GestureDetector(getContext(), new IndexableListViewGestureListener(this));
			}
			gestureDetector.onTouchEvent(ev);
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Stored even with no bar, so a later setIndexableEnabled(true) can hand it on.
		listAdapter = adapter;
		if (indexBar != null) {
			indexBar.setAdapter(adapter);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (indexBar != null) {
			indexBar.onSizeChanged(w, h, oldw, oldh);
		}
	}
}
