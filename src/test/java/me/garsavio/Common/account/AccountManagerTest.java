package me.garsavio.Common.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.garsavio.Common.api.LoginResult;
import me.garsavio.ScreenHarness;

/** The login state that the screens rest on: saved on login, kept across starts, cleared on logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    @Test
    public void loginIsSavedAndLogoutClearsIt() throws Exception {
        // the singleton outlives a test's application: start from this one's
        ScreenHarness.reset(AccountManager.class);
        Context context = RuntimeEnvironment.getApplication();
        AccountManager account = AccountManager.getInstance(context);
        account.setName("13800000000");
        account.setPassword("secret1");
        LoginResult result = new LoginResult();
        result.cookie = "sid=42";
        account.saveLoginResult(result, true);

        assertTrue(account.isLoggedIn());
        // no display name from the server: the user name stands in
        assertEquals("13800000000", account.getDisplayName());
        // The login has to reach the "autologin" preferences file, not only the singleton, so that
        // it lasts across starts.
        SharedPreferences prefs = context.getSharedPreferences("autologin", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("is_loogedin", false));
        assertEquals("sid=42", prefs.getString("cookie", ""));
        assertEquals("secret1", prefs.getString("pass", ""));

        // Logging out empties the cookie and the saved password as well as the flag.
        account.setLoggedIn(false);
        assertFalse(account.isLoggedIn());
        assertEquals("", account.getCookie());
        // The default "x" shows that the password was overwritten with an empty string, not merely
        // left unread.
        assertEquals("", prefs.getString("pass", "x"));
        assertFalse(prefs.getBoolean("is_loogedin", true));
    }
}
