/*
 * Starts the app as the launcher does and follows the screens it opens. The tests cover the
 * router, the first-start guide, the daily loading image, the cached news tabs, the update offer
 * with its download service, and the crash report. afterWelcome is shared by several tests: it
 * builds WelcomeActivity from the launch intent, runs the main looper in slices until the splash
 * finishes, and returns the next started intent. Where a test needs the state of a new process, it
 * clears singletons with ScreenHarness.reset so they are re-created from saved data. Server
 * replies come from the test server's store and are waited for with await.
 */
package me.garsavio.QDHealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import me.garsavio.Common.Activities.Guide.ShowLoadedImageActivity;
import me.garsavio.Common.Activities.Guide.StartGuideActivity;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.Data.NewsTab;
import me.garsavio.Common.api.LoginResult;
import me.garsavio.Common.cache.DailyRequestCache;
import me.garsavio.Common.cache.ErrorReporter;
import me.garsavio.Common.cache.PushSettings;
import me.garsavio.Common.crash.CrashReporter;
import me.garsavio.Common.util.AppPrefs;
import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.G7Annotation.service.ServiceRouter;
import me.garsavio.QDHealth.Activities.HomePageActivity;
import me.garsavio.QDHealth.Activities.MainActivity;
import me.garsavio.QDHealth.Activities.WelcomeActivity;
import me.garsavio.ScreenHarness;
import me.garsavio.resources.LayoutRes;

/**
 * The program's start: the application and its routes, the welcome screen and what it leads to,
 * the update offered on the home page, and the crash reports.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ScreenHarness {

    @Test
    public void applicationRegistersTheManifestsRoutes() {
        // The application that Robolectric creates must be the app's own QDHealthApp.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof QDHealthApp);
        // a url is routed to the registered activity carrying its @Route; query and case don't matter
        Intent intent = Router.buildRouteIntent(app, "GARSAVIO://clinic/home/?from=test");
        assertEquals(HomePageActivity.class.getName(), intent.getComponent().getClassName());
        // a base class is resolved to its registered subclass
        intent = ActivityLauncher.buildActivityIntent(app, me.garsavio.Common.Activities.HomePageActivity.class);
        assertEquals(HomePageActivity.class.getName(), intent.getComponent().getClassName());
        // the app's own route and the services' routes
        assertNotNull(Router.buildRouteIntent(app, "garsavio://problem/mine/"));
        // Services are looked up by name rather than by URL.
        assertNotNull(ServiceRouter.createIntent(app, "apk_download"));
        // An unregistered route gives null instead of an intent.
        assertEquals(null, Router.buildRouteIntent(app, "garsavio://no/such/"));
    }

    /** Starts the app from its launcher and returns what the welcome screen opens after its splash. */
    private static Intent afterWelcome() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent must name WelcomeActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // At most 30 rounds of 200 ms of looper time, about 6 s, give the splash's delayed tasks
        // time to run. The loop ends as soon as the welcome screen finishes.
        for (int i = 0; i < 30 && !welcome.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        }
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void welcomeOpensTheMainScreenAfterItsSplash() {
        // setFirstInstalled(false) makes this start a later one, so welcome leads to the main
        // screen; the next test leaves the flag unset and gets the guide.
        PushSettings.getInstance(RuntimeEnvironment.getApplication()).setFirstInstalled(false);
        // Common's MainActivity, resolved to its registered subclass
        assertEquals(MainActivity.class.getName(), afterWelcome().getComponent().getClassName());
    }

    @Test
    public void aFirstStartShowsTheGuideAndALaterOneTheDailyLoadingImage() throws Exception {
        // The server's daily loading image points at the test server, and the app must save that
        // URL into AppPrefs.
        store.set("daily.loading_image_url", server.url() + "/media/loading.jpg");
        StartGuideActivity guide = open(afterWelcome());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vPager);
        // Each of the four guide pages is clicked in order, found by its integer tag 0 to 3. After
        // the last one, the guide starts MainActivity.
        for (int page = 0; page < 4; page++) {
            pager.findViewWithTag(page).performClick();
        }
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The loading image URL is saved after a server reply, so it is awaited rather than read
        // at once.
        await(() -> !AppPrefs.getInstance(guide).getLoadingImageUrl().isEmpty());

        reset(PushSettings.class); // the next start is a new process
        // With the URL now saved, this second start opens ShowLoadedImageActivity instead of the
        // guide.
        ShowLoadedImageActivity image = open(afterWelcome());
        Thread.sleep(100); // its thread schedules the switch
        // Two seconds of looper time let the scheduled switch to the main screen run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(image.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(image).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDailyRequestsNewsTabsAreStillShownAfterTheNextStart() throws Exception {
        store.insert("news_tabs", "news_types", "health", "name", "养生");
        PushSettings.getInstance(RuntimeEnvironment.getApplication()).setFirstInstalled(false);
        // DailyRequestCache is cleared so that this start fetches the tabs from the server.
        reset(DailyRequestCache.class);
        afterWelcome();
        // The first entry of the fetched tab list must be the inserted tab.
        await(() -> ((NewsTab) DailyRequestCache.getInstance().getNewsTabList2().get(0)).getName().equals("养生"));

        reset(DailyRequestCache.class); // the next start is a new process, which reads the saved data
        // After the second reset, the media center's first tab must still show the same name.
        Activity news = open(Router.buildRouteIntent(RuntimeEnvironment.getApplication(), "garsavio://mediacenter/main/"));
        assertEquals("养生", ((TextView) ((ViewGroup) news.findViewById(R.id.news_tab_area)).getChildAt(0)).getText().toString());
    }

    @Test
    public void anUpdateKnownAtLoginIsOfferedOnTheHomePageAndDownloaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The APK body is a short ASCII string starting with PK, which is read back byte for byte
        // below.
        store.insert("app_releases", "version", "9.9.9", "apk", "PK new package");
        new File(Environment.getExternalStorageDirectory(), ".QDHealth").mkdirs(); // as the app's data caches do
        // A login result announcing 9.9.9 with its notes is saved, as a login would save it.
        LoginResult login = new LoginResult();
        login.newVersion = "9.9.9";
        login.newUpdates = "修复若干问题";
        AccountManager.getInstance(app).saveLoginResult(login, true);

        Robolectric.buildActivity(HomePageActivity.class).setup();
        // The offer is the latest alert dialog, with its message built as the version, then a
        // newline, then the notes.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本：9.9.9\n修复若干问题", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Intent start = shadowOf(app).getNextStartedService();
        while (!start.getComponent().getClassName().endsWith("APKDownloadService")) { // the pulls start too
            start = shadowOf(app).getNextStartedService();
        }
        // The download service class is loaded from the intent's name, then built with that
        // intent, created, and given one start command.
        Service download = Robolectric.buildService(Class.forName(start.getComponent().getClassName())
                .asSubclass(Service.class), start).create().startCommand(0, 1).get();
        // The service stopping itself marks the end of the download.
        await(() -> shadowOf(download).isStoppedBySelf());
        File apk = new File(Environment.getExternalStorageDirectory(), ".QDHealth/download/latest.apk");
        // Decoding as ISO-8859-1 maps each byte to one char, so the file's bytes compare exactly
        // with the inserted body.
        assertEquals("PK new package", new String(Files.readAllBytes(apk.toPath()), "ISO-8859-1"));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // The first notification posted must use the downloaded_notification_view layout.
        assertEquals(LayoutRes.downloaded_notification_view, shown.get(0).contentView.getLayoutId());
    }

    @Test
    public void aCrashIsKeptAndReportedWhenTheReporterStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A do-nothing default handler is installed while the crash is reported, and the old one
        // is restored in finally so later tests keep it.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { });
        try {
            new CrashReporter(app).uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Getting the ErrorReporter instance is what sends the kept crash; the test waits until
        // the saved crash info is empty.
        ErrorReporter.getInstance(app);
        await(() -> AppPrefs.getInstance(app).getCrashInfo().isEmpty());
        assertEquals("", AppPrefs.getInstance(app).getCrashInfo());
        // The stored report must hold the exception's message under the key statcktrace.
        assertTrue(store.rows("crash_reports").get(0).get("crash_info").toString().contains("\"statcktrace\":\"boom\""));
    }
}
