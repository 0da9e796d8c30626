/*
 * Removes every cookie from the WebView cookie store. CookieSyncManager.createInstance is called
 * first because older Android versions require it before CookieManager is used.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

class CookieClearTask
implements Runnable {
    final UserCenterActivity activity;

    CookieClearTask(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public void run() {
        CookieSyncManager.createInstance(this.activity);
        CookieManager.getInstance().removeAllCookie();
    }
}
