/*
 * Receives new and old scroll offsets from an ObservableScrollView.
 */
package me.garsavio.Common.View;

public interface ScrollListener {
	void onScrolled(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
