/*
 * Base for the newer screens that use an action bar helper for the title. It keeps the same
 * lifecycle wiring as CYDoctorActivity: analytics session and a one-time vendor report on start,
 * page logging on resume followed by login or PIN routing, and PIN stop time on pause. It adds an
 * initData hook that runs right after layout setup. It also mirrors every title change into the
 * helper. Request codes 1 and 2 finish the screen unless they return OK, and 2 is the registration
 * request opened from onResume.
 */
package me.garsavio.Common.Activities.Base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

import me.garsavio.GarsavioApp.EventLogger;
import me.garsavio.G7Annotation.Activities.G7Activity;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.Common.View.ActionBarHelper;
import me.garsavio.Common.cache.PinLock;
import me.garsavio.Common.net.ApiConfig;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.annotation.JsonModel;

@Route
public abstract class CYDoctorActivity40 extends G7Activity {
    /**
     * Shared by all instances of this class only; it is separate from the flag in CYDoctorActivity
     * but reads and writes the same stored preference.
     */
    private static boolean vendorSent = false;
    private ActionBarHelper titleBar;
    /**
     * Milliseconds of the last back press that showed the toast; 0 until the first such press.
     */
    private long lastBackPressTime;

    public CYDoctorActivity40() {
        this.titleBar = null;
        this.lastBackPressTime = 0L;
    }

    // Sends the distribution vendor to analytics only once per installation.
    private void reportVendor() {
        SharedPreferences sp;
        HashMap data;
        if (!CYDoctorActivity40.vendorSent) {
            // The stored flag outlives the process, so the vendor event goes out once per install.
            if (!(sp = this.getSharedPreferences("vendor_sent", Context.MODE_PRIVATE)).getBoolean("vendor_sent", false)) {
                data = new HashMap();
                data.put("vendor", ApiConfig.vendor);
                FlurryAgent.logEvent("vendor", data);
                sp.edit().putBoolean("vendor_sent", true).commit();
            }
            // Marked even when the stored flag was already set, so the preference is read at most
            // once per process.
            CYDoctorActivity40.vendorSent = true;
        }
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        // initData runs only after the superclass setup has finished, so subclasses can rely on
        // whatever that setup prepared.
        initData();
    }

    /**
     * Runs once the layout is set and the views and extras are injected; screens that load their
     * data on start override it.
     */
    protected void initData() {
    }

    /**
     * Default false: with the PIN lock disabled, onResume finishes any screen that does not return
     * true here.
     */
    protected boolean isAccessAllowed() {
        return false;
    }

    /**
     * Only subclasses annotated with JsonModel require a second back press to exit.
     */
    protected boolean isDoubleBackExit() {
        return this.getClass().getAnnotation(JsonModel.class) != null;
    }

    protected boolean isLoggedIn() {
        return AccountManager.getInstance(this).isLoggedIn();
    }

    protected ActionBarHelper getTitleBar() {
        // Created lazily, so the first title change or caller builds it.
        if (this.titleBar == null) {
            this.titleBar = new ActionBarHelper(this);
        }
        return this.titleBar;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // setTitle reaches here through the platform, so each title set on the activity also lands
        // in the helper.
        this.getTitleBar().setTitle(title);
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        switch (request) {
            case 1:
            case 2:
                // -1 is Activity.RESULT_OK; a cancelled registration (request 2) or request 1
                // closes this screen.
                if (result != -1) {
                    this.finish();
                }
                break;
            default:
                super.onActivityResult(request, result, data);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (this.isDoubleBackExit()) {
            long now = System.currentTimeMillis();
            // Example: a toast at 5000 ms and a press at 6800 gives 1800, within 2000, so the
            // screen exits; a press at 7200 gives 2200 and only shows the toast again.
            if (now - this.lastBackPressTime > 2000L) {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(CYDoctorActivity40.this, "\u518d\u6309\u4e00\u6b21\u8fd4\u56de\u952e\u9000\u51fa\u793a\u4f8b\u5065\u5eb7\u52a9\u624b", 0).show();
                this.lastBackPressTime = now;
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventLogger.log(this.getClass().getSimpleName(), "pause");
        // Stop time pairs with recordStartTime in onResume, before PinLock.isLocked is checked.
        PinLock.recordStopTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When finishing, nothing below runs, so a blocked screen logs no page view.
        if (PinLock.isDisabled() && !this.isAccessAllowed()) {
            this.finish();
        } else {
            FlurryAgent.logEvent(this.getClass().getSimpleName(), true);
            FlurryAgent.onPageView();
            EventLogger.log(this.getClass().getSimpleName(), "resume");
            PinLock.recordStartTime();
            // Registration takes priority; the PIN screen opens only for a logged-in, locked user.
            if ((this.requiresLogin()) && (!AccountManager.getInstance(CYDoctorActivity40.this).isLoggedIn())) {
                Router.openForResult(this, "garsavio://account/register/", 2, new Object[0]);
            } else if ((this.isLoggedIn()) && PinLock.isLocked(this)) {
                Router.open(CYDoctorActivity40.this, "garsavio://account/checkpin/");
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(CYDoctorActivity40.this, "FLURRY_API_KEY");
        // Runs on each start; both flags keep it to one send.
        this.reportVendor();
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected boolean ensureLoggedIn() {
        return super.ensureLoggedIn();
    }

    @Override
    protected boolean skipsLoginCheck() {
        // Returns whether an account is logged in, using the application context.
        return AccountManager.getInstance(this.getApplicationContext()).isLoggedIn();
    }
}
