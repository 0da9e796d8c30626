package me.garsavio.Common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtils {

	/**
	 * Hides the soft keyboard of the activity's focused view, or of its window when nothing has
	 * focus. Does nothing when the activity has no window yet.
	 */
	public static void hideSoftInput(Activity activity) {
		View view = activity.getCurrentFocus();
		// The decor view's window token still hides the keyboard when no view has focus.
		if (view == null && activity.getWindow() != null) {
			view = activity.getWindow().getDecorView();
		}
		if (view == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// Flag 0 puts no condition on how the keyboard was shown.
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
