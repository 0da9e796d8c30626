package me.garsavio.Common.View;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import me.garsavio.R;

/**
 * Looks up navigation views on the activity on each call. A missing id throws on use.
 */
public class NavigationBar {
	private Activity activity;

	public NavigationBar(Activity activity) {
		this.activity = activity;
	}

	private void setButtonText(TextView button, String text) {
		button.setText(text);
	}

	public void hideNavigator() {
		activity.findViewById(R.id.navigator_bar).setVisibility(View.GONE);
	}

	public void setRightButtonVisibility(int visibility) {
		this.activity.findViewById(R.id.navigation_right_button).setVisibility(visibility);
	}

	public void setRightButton(int id, View.OnClickListener onClickListener) {
		View rightButton = activity.findViewById(R.id.navigation_right_button);
		rightButton.setBackgroundResource(id);
		rightButton.setOnClickListener(onClickListener);
	}

	public void setTitle(String title) {
		((TextView) this.activity.findViewById(R.id.navigation_title)).setText(title);
	}

	/**
	 * navigation_right_button must be a TextView for the cast.
	 */
	public void setRightButtonText(String str, View.OnClickListener listener) {
		View rightButton = this.activity.findViewById(R.id.navigation_right_button);
		rightButton.setOnClickListener(listener);
		setButtonText((TextView) rightButton, str);
	}

	/**
	 * Returns null when the layout has no navigator_bar.
	 */
	public View getNavigatorBar() {
		return this.activity.findViewById(R.id.navigator_bar);
	}

	public void setLeftButtonVisibility(int visibility) {
		this.activity.findViewById(R.id.navigation_left_button).setVisibility(visibility);
	}

	public void setLeftButtonText(String str, View.OnClickListener listener) {
		View leftButton = this.activity.findViewById(R.id.navigation_left_button);
		leftButton.setOnClickListener(listener);
		setButtonText((TextView) leftButton, str);
	}
}
