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

	/*
	 * The screens call the bar under several other names. The int forms take a View visibility
	 * (0 VISIBLE, 4 INVISIBLE, 8 GONE) and all act on the right button, the bar's one action.
	 */
	public void setNaviButtonVisibility(int visibility) {
		setRightButtonVisibility(visibility);
	}

	public void setNaviBtnVisibility(int visibility) {
		setRightButtonVisibility(visibility);
	}

	public void setRightActionVisibility(int visibility) {
		setRightButtonVisibility(visibility);
	}

	public void setVisibility(int visibility) {
		setRightButtonVisibility(visibility);
	}

	public void setMode(int visibility) {
		setRightButtonVisibility(visibility);
	}

	public void setDisplayMode(int visibility) {
		setRightButtonVisibility(visibility);
	}

	public void setNavigationMode(int visibility) {
		setRightButtonVisibility(visibility);
	}

	public void setStyle(int visibility) {
		setRightButtonVisibility(visibility);
	}

	public void setState(int visibility) {
		setRightButtonVisibility(visibility);
	}

	/*
	 * Text forms of the right button: set its label and click listener, visibility unchanged.
	 */
	public void setRightButton(String str, View.OnClickListener listener) {
		setRightButtonText(str, listener);
	}

	public void setNaviButton(String str, View.OnClickListener listener) {
		setRightButtonText(str, listener);
	}

	public void setNaviBtn(String str, View.OnClickListener listener) {
		setRightButtonText(str, listener);
	}

	public void setActionButton(String str, View.OnClickListener listener) {
		setRightButtonText(str, listener);
	}

	public void addButton(String str, View.OnClickListener listener) {
		setRightButtonText(str, listener);
	}

	/**
	 * Image form: id is a drawable resource set as the right button's background.
	 */
	public void setNaviImgBtn(int id, View.OnClickListener listener) {
		setRightButton(id, listener);
	}

	public void setLeftButton(String str, View.OnClickListener listener) {
		setLeftButtonText(str, listener);
	}

	/**
	 * Shows the left button as a back button that closes the activity.
	 */
	public void showBackButton() {
		View leftButton = this.activity.findViewById(R.id.navigation_left_button);
		leftButton.setOnClickListener(new NavigationBackClickListener(this.activity));
		leftButton.setVisibility(View.VISIBLE);
	}

	/**
	 * The bar view itself; null when the layout has no navigator_bar.
	 */
	public View getBarView() {
		return getNavigatorBar();
	}

	public View getView() {
		return getNavigatorBar();
	}
}
