/*
 * Runs on a background thread and posts FinishToMainRunnable to the activity's main looper with a
 * 2000 ms delay, so the switch to the main page happens on the main thread.
 */
package me.garsavio.Common.Activities.Guide;

import android.os.Handler;

class LaunchDelayRunnable implements Runnable {
    final ShowLoadedImageActivity activity;

    LaunchDelayRunnable(ShowLoadedImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new Handler(this.activity.getMainLooper()).postDelayed(new FinishToMainRunnable(this), 2000L);
    }
}
