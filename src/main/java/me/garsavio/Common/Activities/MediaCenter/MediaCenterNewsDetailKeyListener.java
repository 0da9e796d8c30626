/*
 * When the back key is released, asks the detail activity to update its comment visibility. It
 * always returns false, so the key event is never consumed.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.KeyEvent;
import android.view.View;

class MediaCenterNewsDetailKeyListener implements View.OnKeyListener {
    final MediaCenterNewsDetailActivity activity;

    MediaCenterNewsDetailKeyListener(MediaCenterNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                  this.activity.updateCommentVisibility();
                  return false;
            }
        }
        return false;
    }
}
