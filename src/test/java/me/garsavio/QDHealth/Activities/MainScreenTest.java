/*
 * Checks the main screen's tab switching and each tab's first screen against rows stored in the
 * harness's store. Tab screens are built directly from their own intents, and showsOnceLoaded
 * returns the window's texts once an expected text appears. The badge, welcome-preload and push
 * tests depend on asynchronous server answers, so each waits with await before it asserts. The
 * home-page tests let WelcomeActivity finish before building the home page.
 */
package me.garsavio.QDHealth.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import me.garsavio.Common.cache.PushSettings;
import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.Activities.Guahao.GuahaoHomeActivity;
import me.garsavio.QDHealth.Activities.Knowledge.DiseaseListActivity;
import me.garsavio.QDHealth.Activities.Knowledge.KnowledgeHomeActivity;
import me.garsavio.QDHealth.Activities.MediaCenter.MediaCenterNewsListActivity;
import me.garsavio.QDHealth.Activities.UserCenter.UserCenterActivity;
import me.garsavio.ScreenHarness;
import me.garsavio.resources.DrawableIds;

/**
 * The main screen: its tabs, their badges, and each tab's first screen with the server's data.
 * Robolectric's TabHost starts no tab activity, so each tab's screen is started as its tab's intent.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ScreenHarness {
    /**
     * Builds the tab's screen from the intent ActivityLauncher makes for it and waits for the
     * expected text anywhere in the window. It then returns all texts so callers can check order
     * or neighbouring fields.
     */
    private String showsOnceLoaded(Class<? extends Activity> tab, String expected) throws InterruptedException {
        Intent intent = ActivityLauncher.buildIntent(RuntimeEnvironment.getApplication(), tab);
        Activity screen = Robolectric.buildActivity(tab, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        await(() -> texts(root).contains(expected));
        return texts(root);
    }

    @Test
    public void aTabOpensByTheF0ExtraByClickAndByANewIntent() {
        Intent intent = ActivityLauncher.buildIntent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("f0", 2);
        // create() alone is enough here because the asserts right after it already find tab 2
        // current, before any resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).create();
        MainActivity main = controller.get();
        assertEquals(2, main.tabHost.getCurrentTab());
        // Selection of the navigation layouts follows the current tab. Switching tabs clears the
        // previously selected layout.
        assertTrue(main.findViewById(R.id.navigation_subscribe_layout).isSelected());
        assertFalse(main.findViewById(R.id.navigation_ask_doc_layout).isSelected());

        main.findViewById(R.id.navigation_user_center_layout).performClick();
        // Tabs are tagged with text, and the user-center tab carries the tag "4".
        assertEquals("4", main.tabHost.getCurrentTabTag());
        assertTrue(main.findViewById(R.id.navigation_user_center_layout).isSelected());
        assertFalse(main.findViewById(R.id.navigation_subscribe_layout).isSelected());

        // A new intent delivered to the running screen re-reads f0 and switches to tab 1 without
        // recreating the screen.
        controller.newIntent(new Intent().putExtra("f0", 1));
        assertEquals(1, main.tabHost.getCurrentTab());
        assertTrue(main.findViewById(R.id.navigation_guahao_knowledge_layout).isSelected());
    }

    @Test
    public void aTabChangeShowsTheServersUnreadCountsAsBadges() throws InterruptedException {
        String device = DeviceInfo.getInstance(RuntimeEnvironment.getApplication()).getUniqueId();
        // Two unread info_channel notices belong to this device. The reply notice has no device
        // id, and the inquiry notice is already read.
        store.insert("notices", "device_id", device, "kind", "info_channel", "read", false);
        store.insert("notices", "device_id", device, "kind", "info_channel", "read", false);
        store.insert("notices", "kind", "reply", "read", false);
        store.insert("notices", "device_id", device, "kind", "inquiry", "read", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View third = main.findViewById(R.id.third_badge);
        View fourth = main.findViewById(R.id.fouth_badge);
        // The badges stay hidden until a tab change asks for the counts.
        assertEquals(View.GONE, fourth.getVisibility());

        main.findViewById(R.id.navigation_subscribe_layout).performClick();
        // the counts arrive from the server on the badge worker
        await(() -> third.getVisibility() == View.VISIBLE && fourth.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, third.getVisibility());
        // 2 is the number of unread info_channel notices stored for this device.
        assertEquals("2", ((TextView) main.findViewById(R.id.badge_num)).getText().toString());
        assertEquals(View.VISIBLE, fourth.getVisibility());
        // With these rows the first badge stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.first_badge).getVisibility());
    }

    @Test
    public void homeTabShowsTheClinicsOfTheDailyRequest() throws InterruptedException {
        store.insert("clinics", "clinic_no", 1, "clinic_name", "皮肤科", "clinic_icon", "");
        // the welcome screen's preload fetches them; the home page shows what it cached
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The welcome screen finishes only after its work. Waiting for that means the clinics have
        // been fetched before the home page is built.
        await(welcome::isFinishing);
        assertTrue(showsOnceLoaded(HomePageActivity.class, "皮肤科").contains("皮肤科"));
    }

    @Test
    public void tappingTheHomeLogoOfAShortNewsImageOpensNoScreen() throws InterruptedException {
        // the index image a previous start downloaded, and the daily request's image behind it
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit()
                .putString("index_image_url", server.url() + "/logo.png")
                .putBoolean("index_image_downloaded", true).commit();
        // The daily request returns the same image address that was stored as downloaded, with
        // type "s".
        store.insert("index_images", "id", 7, "type", "s", "image_url", server.url() + "/logo.png");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        await(welcome::isFinishing);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();

        home.findViewById(R.id.logo_img).performClick();
        // getNextStartedActivity is null when the tap started no screen, which is the outcome
        // expected for this image type.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void guahaoTabShowsTheRegistrableHospitals() throws InterruptedException {
        store.insert("hospitals", "yy_id", "11", "yy_name", "青岛市立医院", "yy_phone", "0532-1",
                "yy_address", "胶州路1号", "grade", "7", "area", "2");
        String shown = showsOnceLoaded(GuahaoHomeActivity.class, "青岛市立医院");
        // Phone and address follow the name as adjacent texts, so the row shows those three fields
        // in that order.
        assertTrue(shown, shown.contains("青岛市立医院|0532-1|胶州路1号"));
    }

    @Test
    public void newsTabShowsTheNewestNewsFirst() throws InterruptedException {
        // The dates are 12-01 and 12-13, so the item dated 12-13 must come first.
        store.insert("news", "id", 1, "title", "旧闻", "digest", "", "date", "2026-12-01", "news_type", "0");
        store.insert("news", "id", 2, "title", "新闻一则", "digest", "", "date", "2026-12-13", "news_type", "0");
        // Waiting for the older item, expected last, ensures both are drawn before their positions
        // are compared.
        String shown = showsOnceLoaded(MediaCenterNewsListActivity.class, "旧闻");
        assertTrue(shown, shown.indexOf("新闻一则") < shown.indexOf("旧闻"));
    }

    @Test
    public void knowledgeTabOpensTheBundledDiseaseLibrary() throws InterruptedException {
        Activity home = Robolectric.buildActivity(KnowledgeHomeActivity.class).setup().get();
        // The click only starts DiseaseListActivity. The list is then built directly, and no rows
        // are stored here, so 感冒 comes from data bundled with the app.
        home.findViewById(R.id.disease_lib_layout).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DiseaseListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(showsOnceLoaded(DiseaseListActivity.class, "感冒").contains("感冒"));
    }

    @Test
    public void userCenterTabShowsThePushSwitchesTheServerKeeps() throws InterruptedException {
        String device = DeviceInfo.getInstance(RuntimeEnvironment.getApplication()).getUniqueId();
        store.insert("push_settings", "device_id", device, "news_push", false, "doctor_push", true,
                "short_news_push", false);
        ActivityController<UserCenterActivity> controller = Robolectric.buildActivity(UserCenterActivity.class).setup();
        // The answer lands in the local PushSettings first. Once news push reads as disabled, the
        // server's false has been applied.
        await(() -> !PushSettings.getInstance(controller.get()).isNewsPushEnabled());
        // the switches are drawn from the local settings on resume, which the answer has updated
        controller.pause().resume();
        // Each switch row reuses the push_button id, so the button is looked up inside the
        // news_push row.
        ImageView news = (ImageView) controller.get().findViewById(R.id.news_push).findViewById(R.id.push_button);
        // getCreatedFromResId tells which drawable the switch was set from. switch_off matches the
        // stored news_push false.
        assertEquals(DrawableIds.switch_off, shadowOf(news.getDrawable()).getCreatedFromResId());
    }
}
