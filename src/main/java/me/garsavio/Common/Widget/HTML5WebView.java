/*
 * Keeps the state that HTML5WebChromeClient shares with this view for full-screen video;
 * handleBack treats a non-null customView as full screen. The container is made hidden in init and
 * moved into the parent by CustomViewContainerAttacher once the view is attached. Callers ask
 * canHandleBack first and call handleBack only when it is true.
 */
package me.garsavio.Common.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import me.garsavio.resources.ViewIds;

/**
 * 支持HTML5视频全屏的WebView。网页请求全屏时（HTML5WebChromeClient.onShowCustomView），
 * 本view隐藏，视频view放进customViewContainer显示；返回键先退出全屏，再后退网页。
 * customViewContainer在本view加入界面后放在它的父view中、紧跟在它后面。
 */
public class HTML5WebView extends WebView {
	Context context;
	View customView = null;
	/**
	 * Created GONE in init and kept for the view's whole life.
	 */
	FrameLayout customViewContainer;
	WebChromeClient.CustomViewCallback customViewCallback = null;
	private HTML5WebChromeClient chromeClient;

	public HTML5WebView(Context context) {
		super(context);
		init(context);
	}

	public HTML5WebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HTML5WebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		customViewContainer = new FrameLayout(context);
		customViewContainer.setId(ViewIds.fullscreen_custom_content);
		customViewContainer.setVisibility(View.GONE);
		chromeClient = new HTML5WebChromeClient(this);
		setWebChromeClient(chromeClient);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A second attach, for example after a detach, adds nothing while the container still has
		// a parent; the attacher checks the parent again when it runs.
		if (customViewContainer.getParent() == null) {
			// Added after the attach pass, not while the parent is dispatching it.
			post(new CustomViewContainerAttacher(this));
		}
	}

	/**
	 * 全屏视频中或网页可以后退时，返回键由本view处理。
	 */
	public boolean canHandleBack() {
		return customView != null || canGoBack();
	}

	public void handleBack() {
		if (customView != null) {
			// Full screen comes first, so one back press leaves the video before any page goes
			// back.
			chromeClient.onHideCustomView();
		} else if (canGoBack()) {
			goBack();
		}
	}
}
