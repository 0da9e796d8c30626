/*
 * Holds the state that its scroll listener and handler share to scroll the list back once the top
 * row is pulled into view; the view itself only wires both helpers to itself when it is built.
 */
package me.garsavio.Common.Widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 列表拉到顶部露出第一项后，自动滚回第二项（偏移selectionOffset）；第一项滚出屏幕时显示floatingView。
 * 滚动由AutoScrollBackScrollListener判断，AutoScrollBackHandler延时执行滚回。
 */
public class AutoScrollBackListView extends ListView {
	// 已经自动滚回过；用户再次滚动时清除
	boolean scrolledBack = false;
	// 第一项不可见时显示的悬浮view
	View floatingView = null;
	// 第二项的top达到这个高度时滚回
	int initialHeight = 0;
	// 滚回时第二项距顶部的偏移
	int selectionOffset = 0;
	/**
	 * Set in init by every constructor, so the listener and handler can rely on it being non-null.
	 */
	Handler scrollHandler;

	public AutoScrollBackListView(Context context) {
		super(context);
		init();
	}

	public AutoScrollBackListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AutoScrollBackListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Every constructor calls this, so a view inflated from XML gets the same wiring; a later
	 * setOnScrollListener call would replace the listener installed here.
	 */
	private void init() {
		scrollHandler = new AutoScrollBackHandler(this);
		setOnScrollListener(new AutoScrollBackScrollListener(this));
	}
}
