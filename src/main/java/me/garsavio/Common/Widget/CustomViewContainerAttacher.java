package me.garsavio.Common.Widget;

import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Puts the full-screen container of an HTML5WebView into the web view's parent, right after it,
 * so that it takes the web view's place while the web view is hidden.
 */
class CustomViewContainerAttacher implements Runnable {
	final HTML5WebView webView;

	CustomViewContainerAttacher(HTML5WebView webView) {
		this.webView = webView;
	}

	@Override
	public void run() {
		ViewParent parent = webView.getParent();
		// The run is posted, so the view may be detached by now or the container already placed;
		// both cases change nothing.
		if (!(parent instanceof ViewGroup) || webView.customViewContainer.getParent() != null) {
			return;
		}
		ViewGroup group = (ViewGroup) parent;
		// Index plus one puts the container right after the web view, filling the parent.
		group.addView(webView.customViewContainer, group.indexOfChild(webView) + 1,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
