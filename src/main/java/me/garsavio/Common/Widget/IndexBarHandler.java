/*
 * Advances IndexBar's fade by one step per message, choosing the step from the bar's current
 * state.
 */
package me.garsavio.Common.Widget;

import android.os.Handler;
import android.os.Message;

class IndexBarHandler extends Handler {
    final IndexBar indexBar;

    IndexBarHandler(IndexBar indexBar) {
        this.indexBar = indexBar;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (indexBar.state) {
        case IndexBar.STATE_SHOWING:
            // Closes 20% of the remaining gap to 1 every 10 ms: 0, then 0.2, 0.36, 0.488 and so
            // on. Above 0.9 alpha snaps to 1 and the bar becomes visible.
            indexBar.alpha += 0.2 * (1 - indexBar.alpha);
            if (indexBar.alpha > 0.9) {
                indexBar.alpha = 1;
                indexBar.setState(IndexBar.STATE_VISIBLE);
            }
            indexBar.listView.invalidate();
            // Runs even after the switch to visible, so the next message moves the bar into hiding
            // and its 3000 ms wait.
            indexBar.scheduleStateChange(10);
            break;
        case IndexBar.STATE_VISIBLE:
            indexBar.setState(IndexBar.HIDING);
            break;
        case IndexBar.HIDING:
            // Removes 20% of alpha per step: 1, then 0.8, 0.64 and so on. Below 0.1 alpha snaps to
            // 0 and the bar becomes hidden.
            indexBar.alpha -= 0.2 * indexBar.alpha;
            if (indexBar.alpha < 0.1) {
                indexBar.alpha = 0;
                indexBar.setState(IndexBar.STATE_HIDDEN);
            }
            indexBar.listView.invalidate();
            indexBar.scheduleStateChange(10);
            break;
        }
    }
}
