package me.garsavio.Common.Widget;

import android.view.MotionEvent;

/**
 * A callback that receives a raw MotionEvent and returns no value to mark it consumed.
 */
public interface TouchEventListener {
    public void onTouchEvent(MotionEvent event);
}
