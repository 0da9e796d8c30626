/*
 * Adds a NetworkWorker to the base screen. The worker is created on first request through
 * getRequestManager and stopped in onDestroy, and only when it was created.
 */
package me.garsavio.Common.Activities.Base;

import me.garsavio.G7Annotation.router.Route;
import me.garsavio.Common.net.NetworkWorker;

@Route
public abstract class CYDoctorNetworkActivity extends CYDoctorActivity {
    protected NetworkWorker requestManager;

    public CYDoctorNetworkActivity() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no request was ever made.
        if (this.requestManager != null) {
            this.requestManager.stop();
        }
    }

    public NetworkWorker getRequestManager() {
        if (this.requestManager == null) {
            this.requestManager = new NetworkWorker(this);
        }
        return this.requestManager;
    }
}
