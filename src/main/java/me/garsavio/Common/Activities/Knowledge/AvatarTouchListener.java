/*
 * Stores where the finger touched the layer2 view in the activity's lastTouchX and lastTouchY;
 * touches on other views leave those values unchanged.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.MotionEvent;
import android.view.View;

import me.garsavio.resources.ViewIds;

// 人体图触摸选择
class AvatarTouchListener implements View.OnTouchListener {
    final AvatarActivity activity;

    AvatarTouchListener(AvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent keyboard) {
        if (view.getId() == ViewIds.layer2) {
            this.activity.lastTouchX = (int) keyboard.getX();
            this.activity.lastTouchY = (int) keyboard.getY();
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
