package me.garsavio;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.api.LoginResult;
import me.garsavio.Common.cache.ErrorReporter;
import me.garsavio.Common.cache.PatientProfileCache;
import me.garsavio.Common.cache.PushSettings;
import me.garsavio.Common.cache.UserInfoStore;
import me.garsavio.Common.net.NetworkWorker;
import me.garsavio.Common.util.AppPrefs;
import me.garsavio.server.QDHealthServer;
import me.garsavio.server.Store;

/**
 * What the screen tests share: a replacement server per test that the app is pointed at, a fresh
 * account and settings state (their singletons outlive a test's application), waiting for the
 * server's answers, the texts and loaded images a screen shows, and starting the screen an intent
 * names.
 */
public abstract class ScreenHarness {
    protected QDHealthServer server;
    protected Store store;

    /**
     * Drops these singletons, which outlive a test's application, and the static workers they
     * keep: their next use starts from this one's. A worker bound to an earlier application stops
     * for good once that application is collected, leaving later requests unanswered.
     */
    public static void reset(Class<?>... singletons) throws ReflectiveOperationException {
        for (Class<?> singleton : singletons) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            for (Field field : singleton.getDeclaredFields()) {
                if (field.getType() == NetworkWorker.class && Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    @Before
    public void startServer() throws Exception {
        reset(AccountManager.class, PushSettings.class, AppPrefs.class, UserInfoStore.class, ErrorReporter.class,
                PatientProfileCache.class);
        server = new QDHealthServer().start().useForApp();
        store = server.store();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(QDHealthServer.PROPERTY);
    }

    /** Runs the main looper until done (the server answers on other threads), at most ~3 s. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The texts a view shows, list rows included, '|' after each. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                out.append(texts(list.getAdapter().getView(i, null, list)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    protected static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The first web image under the view that has shown its downloaded picture, or null. */
    protected static WebImageView loadedImage(View view) {
        if (view instanceof WebImageView && ((WebImageView) view).isLoaded()) {
            return (WebImageView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebImageView found = loadedImage(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Starts (create, start, resume) the activity that the intent names. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        assertNotNull("no screen was opened", intent);
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen the activity started, waiting for it. */
    protected static Intent next(Activity from) throws InterruptedException {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Saves a login as the login screen does after the server accepted it. */
    protected static AccountManager loggedIn(String name, String password) {
        AccountManager account = AccountManager.getInstance(RuntimeEnvironment.getApplication());
        account.setName(name);
        account.setPassword(password);
        LoginResult result = new LoginResult();
        result.cookie = "sid=1";
        account.saveLoginResult(result, true);
        return account;
    }
}
