/*
 * Base for map screens, built on the map library's activity instead of G7Activity. It has a leaner
 * form of the same hooks: an analytics session from start to stop, page-view logging, and the PIN
 * lock check on resume. It has no registration redirect, double-back exit or vendor report, and
 * logs under the fixed tag "Activity". Its public title bar is rebuilt on each setContentView
 * call.
 */
package me.garsavio.Common.Activities.Base;

import android.os.Bundle;

import com.baidu.mapapi.MapActivity;
import com.flurry.android.FlurryAgent;

import me.garsavio.GarsavioApp.EventLogger;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.Common.View.NavigatorBar;
import me.garsavio.Common.cache.PinLock;
import me.garsavio.Common.account.AccountManager;

@Route
public abstract class CYDoctorMapActivity extends MapActivity {
    public NavigatorBar titleBar;

    public CYDoctorMapActivity() {
    }

    protected boolean isAccessAllowed() {
        return false;
    }

    protected boolean isLoggedIn() {
        return AccountManager.getInstance(this).isLoggedIn();
    }

    @Override
    protected boolean isRouteDisplayed() {
        // Tells the map library that no route is displayed.
        return false;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Logged once at creation, in addition to the logging done on each resume.
        FlurryAgent.logEvent(this.getClass().getSimpleName(), true);
        FlurryAgent.onPageView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventLogger.log("Activity", "pause");
        PinLock.recordStopTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A disabled PIN lock closes screens that do not allow access, and the early return skips
        // all logging.
        if (PinLock.isDisabled()) {
            if (!this.isAccessAllowed()) {
                this.finish();
                return;
            }
        }
        FlurryAgent.logEvent(this.getClass().getSimpleName(), true);
        FlurryAgent.onPageView();
        EventLogger.log("Activity", "resume");
        PinLock.recordStartTime();
        // Only the PIN check is done here; a logged-out user is not sent to registration.
        if ((this.isLoggedIn()) && PinLock.isLocked(this)) {
            Router.open(CYDoctorMapActivity.this, "garsavio://account/checkpin/");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(CYDoctorMapActivity.this, "FLURRY_API_KEY");
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // A fresh bar replaces any earlier one on every call, and titleBar stays null until a
        // layout is set.
        this.titleBar = new NavigatorBar(this);
    }
}
