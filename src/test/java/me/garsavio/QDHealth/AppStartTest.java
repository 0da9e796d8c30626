package me.garsavio.QDHealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.G7Annotation.service.ServiceRouter;
import me.garsavio.QDHealth.Activities.HomePageActivity;
import me.garsavio.QDHealth.Activities.WelcomeActivity;
import me.garsavio.server.QDHealthServer;

/** The program's start: the application and its routes, and the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private QDHealthServer server;

    @Before
    public void startServer() throws Exception {
        server = new QDHealthServer().start().useForApp();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(QDHealthServer.PROPERTY);
    }

    @Test
    public void applicationRegistersTheManifestsRoutes() {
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
        assertNotNull(ServiceRouter.createIntent(app, "apk_download"));
        assertEquals(null, Router.buildRouteIntent(app, "garsavio://no/such/"));
    }

    @Test
    public void welcomeOpensTheMainScreenAfterItsSplash() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        for (int i = 0; i < 30 && !welcome.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        }
        assertTrue(welcome.isFinishing());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // Common's MainActivity, resolved to its registered subclass
        assertEquals(me.garsavio.QDHealth.Activities.MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
