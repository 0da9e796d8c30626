/*
 * Runs the full-screen splash page at launch. It installs the crash handler, starts the home page
 * cache fetches and hands timing to WelcomeTask. That task measures the screen off the main thread
 * and keeps the page up for at least two seconds. It then calls openMainActivity, which picks the
 * next screen from PushSettings.
 */
package me.garsavio.Common.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import me.garsavio.Common.Activities.Guide.ShowLoadedImageActivity;
import me.garsavio.Common.Activities.Guide.StartGuideActivity;
import me.garsavio.Common.Activities.Nearby.MainActivity;
import me.garsavio.Common.cache.DailyRequestCache;
import me.garsavio.Common.cache.IndexImageCache;
import me.garsavio.Common.cache.PushSettings;
import me.garsavio.Common.crash.CrashReporter;
import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.resources.LayoutRes;

/**
 * 欢迎页面
 *
 */
public class WelcomeActivity extends Activity {

    private void startPreload() {
        // The home page's data (clinic list, index images) is fetched for the caches it reads.
        DailyRequestCache.getInstance().getRemoteData(getApplicationContext(), null);
        IndexImageCache.getInstance(getApplicationContext()).syncIndexImages();
        // Started last, so the start time that sets the two-second minimum is taken after both
        // cache calls have returned.
        new WelcomeTask(this).execute(new Void[0]);
    }

    /**
     * Finishes the welcome page before launching the main page so back navigation does not return
     * to it. A first install sees the guide, and a start with a loaded image shows it, before the
     * main page.
     */
    final void openMainActivity() {
        finish();
        // The first-install check comes before the user id check, so a fresh install always sees
        // the guide.
        if (PushSettings.getInstance(this).isFirstInstalled()) {
            ActivityLauncher.launch(this, StartGuideActivity.class);
        } else if (!TextUtils.isEmpty(PushSettings.getInstance(this).getUserId())) {
            ActivityLauncher.launch(this, ShowLoadedImageActivity.class);
        } else {
            ActivityLauncher.launch(this, MainActivity.class);
        }
    }

    final void measureScreen() {
        try {
            // Height and width come from the default display; the density is read into a separate
            // DisplayMetrics.
            final Display display = getWindowManager().getDefaultDisplay();
            final int height = display.getHeight();
            final int width = display.getWidth();
            final DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            DeviceInfo.getInstance(this).setScreenSize(height, width);
            DeviceInfo.getInstance(this).setDensity(metrics.density);
        } catch (Exception ex) {
            DeviceInfo.getInstance(this).setScreenSize(0, 0);
        }
    }

    /**
     * Overriding this changes the layout that onCreate sets.
     */
    protected int getLayoutResId() {
        return LayoutRes.activity_welcome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed before anything else, so a crash in the rest of startup reaches CrashReporter.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(this));
        // The window feature must be requested before setContentView; Android throws if it comes
        // later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(getLayoutResId());
        startPreload();
    }
}
