/*
 * Reacts to the back key on its release. It hides the comment input and brings back the reply
 * button, and when the activity's newsId is 0 it also hides the favor bar.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.KeyEvent;
import android.view.View;

// close comment input panel when back button pressed
class MediaCenterNewsCommentKeyListener implements View.OnKeyListener {
    final MediaCenterNewsCommentActivity activity;

    MediaCenterNewsCommentKeyListener(MediaCenterNewsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    this.activity.commentInput.setVisibility(View.GONE);
                    this.activity.replyButton.setVisibility(View.VISIBLE);
                    if (this.activity.newsId == 0) {
                        this.activity.favorBarLayout.setVisibility(View.GONE);
                    }
                    // Returns false even after handling, so the key event is not consumed and
                    // keeps propagating.
                    return false;
            }
        }
        return false;
    }
}
