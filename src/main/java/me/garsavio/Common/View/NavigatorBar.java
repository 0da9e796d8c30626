/*
 * Finds the shared navigator_bar, in the activity itself or in the parent or grandparent that
 * hosts it, makes it visible and then sets its title and right button. The enabled flag records
 * whether a bar was found, and the setters return early while it is false.
 */
package me.garsavio.Common.View;

import android.app.Activity;
import android.app.TabActivity;
import android.view.View;
import android.widget.TextView;

import me.garsavio.R;

/**
 * 其中，调用showBar函数，navigator_bar可见
 * 
 */
public class NavigatorBar {
	/**
	 * Set only by showBar: true once a bar was found and shown.
	 */
	private boolean enabled;
	private View navigatorBar;
	private View navBarContainer;

	@SuppressWarnings("ucd")
	public NavigatorBar(Activity activity) {
		// A top-level activity, or one whose parent is a TabActivity, holds its own bar; otherwise
		// the bar is taken from the parent, or from the grandparent when the parent is itself
		// nested.
		if (activity.getParent() == null
				|| TabActivity.class.isAssignableFrom(activity.getParent().getClass())) {
			this.navigatorBar = activity.findViewById(R.id.navigator_bar);
			if (this.navigatorBar != null) {
				this.navBarContainer = this.navigatorBar.findViewById(R.id.navi_bar_container);
			}
			showBar();
		} else {
			Activity parent = activity.getParent();
			if (parent.getParent() == null) {
				this.navigatorBar = parent.findViewById(R.id.navigator_bar);
				this.navBarContainer = this.navigatorBar.findViewById(R.id.navi_bar_container);
				showBar();
			} else {
				this.navigatorBar = parent.getParent().findViewById(R.id.navigator_bar);
				this.navBarContainer = this.navigatorBar.findViewById(R.id.navi_bar_container);
				showBar();
			}
		}
	}

	private void setButtonText(TextView button, String text) {
		if (this.enabled) {
			button.setText(text);
		}
	}

	/**
	 * Must run after navigatorBar is assigned, as it derives enabled from it.
	 */
	private void showBar() {
		if (this.navigatorBar == null) {
			this.enabled = false;
		} else {
			this.enabled = true;
			this.navigatorBar.setVisibility(View.VISIBLE);
		}
	}

	@SuppressWarnings("ucd")
	public void hide() {
		this.navigatorBar.setVisibility(View.GONE);
	}

	public void setRightButtonVisibility(int visibility) {
		if (!this.enabled) {
			return;
		}
		this.navigatorBar.findViewById(R.id.navigation_right_button).setVisibility(visibility);
	}

	public void setTitle(String title) {
		if (!this.enabled) {
			return;
		}
		((TextView) this.navigatorBar.findViewById(R.id.navigation_title)).setText(title);
	}

	public void setRightButton(String str, View.OnClickListener listener) {
		if (!this.enabled) {
			return;
		}
		View rightButton = this.navigatorBar.findViewById(R.id.navigation_right_button);
		rightButton.setOnClickListener(listener);
		setButtonText((TextView) rightButton, str);
	}

	/**
	 * Called with a View visibility (0 VISIBLE, 4 INVISIBLE): shows or hides the right button.
	 */
	public void setTab(int visibility) {
		setRightButtonVisibility(visibility);
	}
}
