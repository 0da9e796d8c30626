/*
 * Drives the login and register screens, opened by route URL, against the replacement server's
 * store, which the tests seed and then inspect. A wrong password leaves login open with the
 * username_error toast and no session. The right password finishes login with RESULT_OK, keeps the
 * server's display name and counts one login. Registering stores an inactive user and an
 * activation code. The activation screen refuses a wrong code and accepts the right one. Handing
 * its result back to the register screen finishes that screen with the new account logged in.
 */
package me.garsavio.QDHealth.Activities.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import me.garsavio.Common.account.AccountManager;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.R;
import me.garsavio.ScreenHarness;
import me.garsavio.server.AccountHandlers;
import me.garsavio.server.Store;

/** Logging in, and registering an account that its activation code then activates. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends ScreenHarness {

    /**
     * Route URLs map to screen intents through Router, and the harness's open starts the screen
     * for each intent.
     */
    private static Activity openUrl(String url) throws Exception {
        return open(Router.buildIntent(RuntimeEnvironment.getApplication(), url));
    }

    /**
     * Fills a form field by its view id, as typing would.
     */
    private static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    @Test
    public void aWrongPasswordIsRefusedWithItsMessageAndTheRightOneLogsIn() throws Exception {
        store.insert("users", AccountHandlers.user("13800000000", "secret1", "小王"));
        Activity login = openUrl("garsavio://account/login/");
        type(login, R.id.username, "13800000000");
        type(login, R.id.password, "wrong12");
        login.findViewById(R.id.login).performClick();
        // Login answers asynchronously, so the test waits for the toast before reading it.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.username_error), ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.getInstance(login).isLoggedIn());
        // A refused login must keep the screen open, and the second half of the test reuses it for
        // the retry.
        assertFalse(login.isFinishing());

        type(login, R.id.password, "secret1");
        login.findViewById(R.id.login).performClick();
        // Success is seen as the screen finishing, so the test waits for that instead of for a
        // toast.
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        AccountManager account = AccountManager.getInstance(login);
        assertTrue(account.isLoggedIn());
        assertEquals("小王", account.getDisplayName());
        // After two attempts the count is 1, so only the accepted login was counted; Store.number
        // reads the stored value for comparison with a long.
        assertEquals(1L, Store.number(store.find("users", "username", "13800000000").get("logins")));
    }

    @Test
    public void aRegisteredAccountIsActivatedByItsCodeAndLoggedIn() throws Exception {
        Activity register = openUrl("garsavio://account/register/");
        type(register, R.id.username, "13900000000");
        type(register, R.id.password, "abc12345");
        register.findViewById(R.id.register).performClick();
        // Registering starts the activation screen for a result. peek waits for that start without
        // taking it, and the next line then takes it.
        await(() -> shadowOf(register).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult activation = shadowOf(register).getNextStartedActivityForResult();
        // Right after registering, the server's user row is not yet active.
        assertFalse(Store.flag(store.find("users", "username", "13900000000").get("active")));
        // The code is read from the store, where the server put it for this username.
        String code = String.valueOf(store.find("activation_codes", "username", "13900000000").get("code"));

        Activity activate = open(activation.intent);
        // Prefixing x gives a code that can't equal the stored one, whatever that code is.
        type(activate, R.id.activate_edit, "x" + code);
        activate.findViewById(R.id.activate_button).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("激活码错误", ShadowToast.getTextOfLatestToast());

        type(activate, R.id.activate_edit, code);
        activate.findViewById(R.id.activate_button).performClick();
        // The right code finishes the activation screen, which is awaited because the check goes
        // through the server.
        await(activate::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activate).getResultCode());
        assertTrue(Store.flag(store.find("users", "username", "13900000000").get("active")));

        // Robolectric doesn't pass the finished screen's result back by itself, so the test
        // delivers RESULT_OK to the register screen. That screen then finishes, logged in under
        // the registered name.
        shadowOf(register).receiveResult(activation.intent, Activity.RESULT_OK, null);
        assertTrue(register.isFinishing());
        assertTrue(AccountManager.getInstance(register).isLoggedIn());
        assertEquals("13900000000", AccountManager.getInstance(register).getName());
    }
}
