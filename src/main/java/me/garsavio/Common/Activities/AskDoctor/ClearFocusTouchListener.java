/*
 * On any touch, clears focus from the detail screen's text input, hides its alert text and
 * dismisses the soft keyboard.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.MotionEvent;
import android.view.View;

import me.garsavio.Common.util.KeyboardUtils;

final class ClearFocusTouchListener implements View.OnTouchListener {
    final MineProblemDetailActivity361 activity;

    ClearFocusTouchListener(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        this.activity.mEditText.clearFocus();
        this.activity.mAlertTextView.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(this.activity);
        // Returning false leaves the touch unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }
}
