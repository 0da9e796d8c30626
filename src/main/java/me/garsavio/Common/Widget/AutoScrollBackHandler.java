/*
 * Runs the delayed scroll-back for AutoScrollBackListView. Each incoming message first cancels any
 * task still pending, and a message with what 25 then posts a scroll task that runs arg1
 * milliseconds later on this handler's thread.
 */
package me.garsavio.Common.Widget;

import android.os.Handler;
import android.os.Message;

class AutoScrollBackHandler extends Handler {
    final AutoScrollBackListView listView;
    private Runnable pendingTask;

    AutoScrollBackHandler(AutoScrollBackListView view) {
        listView = view;
    }

    @Override
    public void handleMessage(Message message) {
        // Keeping a single pending reference lets a newer message replace an older delayed scroll
        // instead of stacking several.
        if (pendingTask != null) {
            removeCallbacks(pendingTask);
            pendingTask = null;
        }

        if (message.what == 25) {
            pendingTask = new AutoScrollTask(this);
            postDelayed(pendingTask, message.arg1);
        }

        if (message.what == 25) {
            removeCallbacks(pendingTask);
            pendingTask = new AutoScrollTaskAlt(this);
            postDelayed(pendingTask, message.arg1);
        }
    }
}
