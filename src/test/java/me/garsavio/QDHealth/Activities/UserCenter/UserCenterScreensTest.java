/*
 * Drives the user center's sub-screens under Robolectric against the harness's per-test server.
 * Each test seeds rows through store, clicks real cells and buttons, then uses await to let the
 * server's answer reach the main looper before it checks the shown texts or the rows the server
 * kept. Screens reached from the user center go through openFromUserCenter, which clicks a cell
 * and starts whatever intent the center fired, and favourites tabs go through tabShowsOnceLoaded.
 * Tests that need an account call logIn first, and the three favourite caches are reset before
 * each test, as the harness resets the account singletons.
 */
package me.garsavio.QDHealth.Activities.UserCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.net.URL;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import me.garsavio.ScreenHarness;
import me.garsavio.Common.cache.ArticleCache;
import me.garsavio.Common.cache.DocCache;
import me.garsavio.Common.cache.NewsCache;
import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.QDHealth.R;
import me.garsavio.server.Store;

/**
 * The user center's sub-screens: the favourites tabs list what was favoured (kept on the device
 * for a guest, by the server for an account), the balance screen shows the server's balance, a
 * refund application reaches the server, and the statement page is served.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterScreensTest extends ScreenHarness {
    /**
     * The one account name: it is saved as the login, put in the users row, and expected as the
     * owner of the stored favourites and refund requests.
     */
    private static final String USER = "13800000000";
    private Application app;

    @Before
    public void freshFavouriteLists() throws Exception {
        // Taken per test because the caches reached below through getInstance(app) are rebuilt on
        // this application once reset has dropped their instances.
        app = RuntimeEnvironment.getApplication();
        // like the account, these singletons outlive a test's application
        reset(DocCache.class, ArticleCache.class, NewsCache.class);
    }

    /**
     * Saves the login on the device through loggedIn and adds a matching active users row carrying
     * this device's unique id, so the app and the server agree on the account.
     */
    private void logIn() {
        loggedIn(USER, "secret1");
        store.insert("users", "username", USER, "device_id", DeviceInfo.getInstance(app).getUniqueId(),
                "active", true, "logins", 1);
    }

    /** Clicks the user center's cell and starts the screen it opens. */
    private static <T extends Activity> T openFromUserCenter(int cell) throws Exception {
        // setup() runs create, start and resume, so the cells can take clicks.
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        center.findViewById(cell).performClick();
        // next waits for the center to start a screen, and open builds the class that intent
        // names; T is an unchecked cast, so a wrong type shows up only where the caller uses the
        // result.
        return open(next(center));
    }

    /**
     * Clicks a tab's title; Robolectric's TabHost starts no tab activity, so the chosen tab's own
     * intent is started instead.
     */
    private static String tabShowsOnceLoaded(UserFavorsTabActivity favors, int title, String expected)
            throws Exception {
        favors.findViewById(title).performClick();
        // The TabHost's shadow tells which spec the title click made current.
        ShadowTabHost host = Shadow.extract(favors.findViewById(android.R.id.tabhost));
        ShadowTabHost.ShadowTabSpec tab = Shadow.extract(host.getCurrentTabSpec());
        Activity screen = open(tab.getContentAsIntent());
        // await gives up after about 3 s without failing, so the returned text is what the
        // caller's assertion checks.
        await(() -> texts(screen).contains(expected));
        return texts(screen);
    }

    @Test
    public void aGuestsFavouritesKeptOnTheDeviceAreListedWithTheServersNames() throws Exception {
        // The device keeps only ids, the strings "12" and "5" below, so the names the tabs list
        // can only come from these server rows.
        store.insert("knowledge_diseases", "id", 12, "name", "高血压");
        store.insert("map_hospitals", "id", 5, "name", "青岛市立医院", "grade", "三级甲等", "register_phone", "");
        // as the disease page (symptom library) and the hospital page mark them
        DocCache.getInstance(app).loadWithCallback("12", 1, null);
        ArticleCache.getInstance(app).toggleFavorite("5", null);

        // No login happens in this test, so the guest's favourites cell is used.
        UserFavorsTabActivity favors = openFromUserCenter(R.id.unlogin_favor_cell);
        // The bottom bar shows for a guest; the account test expects it GONE.
        assertEquals(View.VISIBLE, favors.findViewById(R.id.my_collect_bottom).getVisibility());
        assertTrue(tabShowsOnceLoaded(favors, R.id.disease_page, "高血压").contains("高血压"));
        String hospitals = tabShowsOnceLoaded(favors, R.id.hospital_page, "青岛市立医院");
        // texts() puts '|' after each text view, so this match shows the grade is the very next
        // text after the hospital's name in its row.
        assertTrue(hospitals, hospitals.contains("青岛市立医院|三级甲等"));
    }

    @Test
    public void anAccountsFavouriteIsKeptByTheServerAndListed() throws Exception {
        // Logged in first, so that the toggle below sends the list to the server instead of only
        // keeping it on the device.
        logIn();
        store.insert("doctors", "id", 7, "name", "王大夫", "title", "主任医师", "good_at", "高血压",
                "hospital_name", "青岛市立医院", "department_name", "心内科");
        // as the doctor's home page marks the doctor: the device's list goes to the server
        NewsCache.getInstance(app).toggleFavorite("7", null);
        // The upload happens off the main thread, so the test waits for the row.
        await(() -> !store.rows("favorites").isEmpty());
        // The store starts empty each test, so row 0 is the one this toggle made.
        Map<String, Object> kept = store.rows("favorites").get(0);
        assertEquals(USER, kept.get("owner"));
        assertEquals("doctor", kept.get("kind"));
        assertEquals("7", kept.get("item_id"));

        // The logged-in variant of the favourites cell.
        UserFavorsTabActivity favors = openFromUserCenter(R.id.login_favor_cell);
        assertEquals(View.GONE, favors.findViewById(R.id.my_collect_bottom).getVisibility());
        String doctors = tabShowsOnceLoaded(favors, R.id.doctor_page, "王大夫");
        assertTrue(doctors, doctors.contains("王大夫"));
        // signed in, the list asks for the account's favourites, not for the device's ids
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /api/favor/doctor/?")
                && !r.contains("/?id=")));
    }

    @Test
    public void aRefusedInviteCodeShowsTheFailure() throws Exception {
        // No invite code is seeded in the store, and the code typed below is refused by the
        // server.
        ChannelPromotionActivity screen = Robolectric.buildActivity(ChannelPromotionActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.inputinvitecode_et)).setText("QD999999");
        screen.findViewById(R.id.inputinvitecode_btn_ok).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("邀请码提交失败", ShadowToast.getTextOfLatestToast());
        // After the failure toast the screen stays open so the code can be typed again.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theBalanceScreenShowsTheServersBalanceAndARefundApplicationIsStored() throws Exception {
        logIn();
        // Seeded balance of 30 for USER, expected on screen as "30元".
        store.insert("balances", "owner", USER, "balance", 30);
        Activity balance = openFromUserCenter(R.id.my_balance_cell);
        assertEquals(UserBalanceActivity.class, balance.getClass());
        TextView price = (TextView) balance.findViewById(R.id.price_large);
        // The balance arrives from the server after the screen is shown; wait until the text is
        // filled.
        await(() -> price.getText().length() > 0);
        assertEquals("30元", price.getText().toString());

        // The navigation bar's right button is the way into the refund application.
        View refundButton = balance.findViewById(R.id.navigation_right_button);
        assertEquals(View.VISIBLE, refundButton.getVisibility());
        refundButton.performClick();
        Activity refund = open(next(balance));
        assertEquals(ApplyRefundActivity.class, refund.getClass());
        ((EditText) refund.findViewById(R.id.phone_num)).setText("13912345678");
        refund.findViewById(R.id.submit).performClick();
        await(() -> !store.rows("refund_requests").isEmpty());
        List<Map<String, Object>> stored = store.rows("refund_requests");
        assertEquals(1, stored.size());
        assertEquals(USER, stored.get(0).get("owner"));
        assertEquals("13912345678", stored.get(0).get("phone_no"));
        // Store.number reads the stored balance before comparing it with the 30 seeded above,
        // showing that the application carried the server's balance.
        assertEquals(30, Store.number(stored.get(0).get("balance")));
    }

    @Test
    public void aRefundTheServerRefusesShowsAnErrorAndNoAppliedDialog() throws Exception {
        // Logged in, but no balances row is seeded, and the server refuses the application.
        logIn();
        // Built directly, not through the balance screen.
        Activity refund = Robolectric.buildActivity(ApplyRefundActivity.class).setup().get();
        ((EditText) refund.findViewById(R.id.phone_num)).setText("13912345678");
        refund.findViewById(R.id.submit).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertFalse("the applied dialog is shown", ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // A refused application leaves no row behind.
        assertTrue(store.rows("refund_requests").isEmpty());
    }

    @Test
    public void theStatementCellOpensTheStatementPageTheServerServes() throws Exception {
        store.insert("statement_paragraphs", "text", "本应用内容仅供参考");
        Activity page = openFromUserCenter(R.id.statement_cell);
        // The shadow WebView records the URL but loads nothing, so the test fetches that URL
        // itself to check the server serves the seeded paragraph.
        String url = Shadows.shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(new String(new URL(url).openStream().readAllBytes(), "UTF-8").contains("本应用内容仅供参考"));
    }
}
