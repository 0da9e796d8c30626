/*
 * Opens the main page with a flags value, then finishes the activity held by the
 * LaunchDelayRunnable that posted this runnable.
 */
package me.garsavio.Common.Activities.Guide;

import me.garsavio.G7Annotation.router.Router;

class FinishToMainRunnable implements Runnable {
    final LaunchDelayRunnable launcher;

    FinishToMainRunnable(LaunchDelayRunnable launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        Router.openWithFlags(this.launcher.activity, "garsavio://main/", 67108864);
        this.launcher.activity.finish();
    }
}
