/*
 * Registers one application-wide broadcast receiver from BroadcastUtils when the application is
 * created and unregisters it in onTerminate.
 */
package me.garsavio.G7Annotation.Application;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.util.Pair;

import me.garsavio.G7Annotation.Utils.BroadcastUtils;

public abstract class G7Application extends Application {

    private BroadcastReceiver receiver = null;

    @Override
    public void onCreate() {
        super.onCreate();
        if (receiver == null) {
            // The pair is used without a null check, so createReceiver must return one here.
            Pair<BroadcastReceiver, IntentFilter> pair = BroadcastUtils.createReceiver(this, this);
            receiver = pair.first;
            registerReceiver(pair.first, pair.second);
        }
    }

    /**
     * Android calls onTerminate only in emulated processes, so on a device this unregister may not
     * run.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
