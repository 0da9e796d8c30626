package me.garsavio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.QDHealth.Activities.MainActivity;
import me.garsavio.server.QDHealthServer;
import me.garsavio.server.SampleData;

/**
 * Starts the app as its launcher does, under Robolectric, against the replacement server filled
 * with SampleData, and prints each screen it reaches: the welcome screen, the first-run guide, the
 * main screen, and the first screen of each of its five tabs. Robolectric's TabHost starts no tab
 * activity, so this does the host's part: after a click on a tab it starts the intent that MainActivity gave the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void run() throws Exception {
        QDHealthServer server = new QDHealthServer().start().useForApp();
        SampleData.fill(server.store());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity welcome = start(launch);
            // The welcome screen finishes itself after a delay. Each idle advances the looper 200
            // ms, so 30 rounds allow up to 6 s of looper time before the next screen is taken.
            for (int i = 0; i < 30 && !welcome.isFinishing(); i++) {
                idle();
            }
            Activity screen = start(shadowOf(welcome).getNextStartedActivity());
            if (!(screen instanceof MainActivity)) { // a first start shows the guide; leaving it opens the main screen
                screen.onBackPressed();
                screen = start(shadowOf(screen).getNextStartedActivity());
            }
            MainActivity main = (MainActivity) screen;
            // tabClasses is private and is read by reflection, so renaming the field breaks this
            // runner.
            Field field = MainActivity.class.getDeclaredField("tabClasses");
            field.setAccessible(true);
            Class<?>[] tabClasses = (Class<?>[]) field.get(main);
            // The tab bar is found as the grandparent of one tab's layout, and each tab's view is
            // the first child of each bar child. A change in the layout's nesting breaks this.
            ViewGroup tabBar = (ViewGroup) main.findViewById(me.garsavio.QDHealth.R.id.navigation_ask_doc_layout)
                    .getParent().getParent();
            for (int tab = 0; tab < tabClasses.length; tab++) {
                View tabView = ((ViewGroup) tabBar.getChildAt(tab)).getChildAt(0);
                tabView.performClick();
                System.out.println("-- tab " + tab + " clicked: " + ((TextView) tabView).getText());
                // The tab activity is started here, in the host's place, with the intent the tab
                // was given.
                start(ActivityLauncher.buildIntent(main, tabClasses[tab]));
            }
        } finally {
            server.stop();
        }
    }

    private static Activity start(Intent intent) throws Exception {
        // The intent must name an explicit component, because the class is loaded by that name.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Ten idles give background loads time to come back before the screen is printed.
        for (int i = 0; i < 10; i++) {
            idle();
        }
        System.out.println("== " + cls.getName());
        print(activity.getWindow().getDecorView(), "  ");
        return activity;
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        // The sleep lets worker threads progress, and the looper then runs main-thread work posted
        // or due within the next 200 ms.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /** Prints the texts of the shown views, and of the rows of the lists. */
    private static void print(View view, String indent) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        // Rows are built straight from the adapter, so every row prints, not only the laid-out
        // ones. The list's own children are not walked, so no row prints twice.
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                print(list.getAdapter().getView(i, null, list), indent + "| ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
