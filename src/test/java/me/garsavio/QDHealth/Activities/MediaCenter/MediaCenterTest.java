/*
 * Exercises the news detail, contribution and tip-channel screens against rows in the harness's
 * store. Each test checks what the screens show and what the server ends up storing.
 * openNewsFromTheList drives the list and returns the detail screen built from the intent the list
 * started, so detail tests begin on the path a user takes. served re-fetches a web view's last
 * address over HTTP to read the HTML that page carries. The Weibo test runs two shares through the
 * tip-channel screen, then uses a later request to order things before it counts follow
 * registrations.
 */
package me.garsavio.QDHealth.Activities.MediaCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.QDHealth.R;
import me.garsavio.ScreenHarness;

/**
 * The news centre beyond the news tab's list: a news item's detail opened from the list, with the
 * counts the server computes, its comment and favor actions, the contribute form its page links to,
 * subscribing to a tip channel and following its Weibo account after a share.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaCenterTest extends ScreenHarness {
    private static String device() {
        // This is the id that favors, comments, subscriptions and contributions from this device
        // are expected to carry.
        return DeviceInfo.getInstance(RuntimeEnvironment.getApplication()).getUniqueId();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens news 7 from the news tab's list, as a tap on its row does. */
    private MediaCenterNewsDetailActivity openNewsFromTheList() throws InterruptedException {
        MediaCenterNewsListActivity list = Robolectric.buildActivity(MediaCenterNewsListActivity.class,
                ActivityLauncher.buildIntent(RuntimeEnvironment.getApplication(), MediaCenterNewsListActivity.class))
                .setup().get();
        // refreshView wraps the list, so the click goes to the inner ListView.
        ListView rows = list.refreshView.getListView();
        // Rows come from the server asynchronously, and clicking before any exist would start
        // nothing.
        await(() -> list.adapter.getCount() > 0);
        // The click goes to list position 1 with a null row view. The started intent, checked
        // next, is what the test relies on.
        rows.performItemClick(null, 1, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MediaCenterNewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is built from the very intent the list started, with whatever extras
        // the list put in.
        return Robolectric.buildActivity(MediaCenterNewsDetailActivity.class, next).setup().get();
    }

    @Test
    public void newsDetailShowsTheCountsTheServerKeeps() throws InterruptedException {
        // Two favors from other devices, one comment and share_num 5 set up the three counts
        // asserted below.
        store.insert("news", "id", 7, "title", "冬季防流感", "digest", "勤洗手", "date", "2026-12-10",
                "news_type", "0", "need_comment", true, "share_num", 5);
        store.insert("news_favors", "news_id", 7, "device_id", "someone-else");
        store.insert("news_favors", "news_id", 7, "device_id", "another-one");
        store.insert("news_comments", "news_id", 7, "device_id", "someone-else", "content", "有用", "comment_id", "");
        MediaCenterNewsDetailActivity detail = openNewsFromTheList();
        // Waiting on favor_num means the server's counts have been drawn before the other labels
        // are read.
        await(() -> "2".equals(text(detail, R.id.favor_num)));
        assertEquals("2", text(detail, R.id.favor_num));
        // The share count carries the 分享 label before the number. The comment count has 评论 after
        // the number, in the top bar's right button.
        assertEquals("分享 5", text(detail, R.id.share_num));
        assertEquals("1评论", text(detail, R.id.navigation_right_button));
        // the article page is shown in the screen's web view
        android.webkit.WebView page = (android.webkit.WebView)
                ((android.view.ViewGroup) detail.findViewById(R.id.webview)).getChildAt(0);
        // The web view is the first child of the webview container. Its address is the news item's
        // wap page on the server.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/api/news/7/wap/"));
    }

    @Test
    public void aCommentAndAFavorFromTheDetailAreStored() throws InterruptedException {
        store.insert("news", "id", 7, "title", "冬季防流感", "digest", "勤洗手", "date", "2026-12-10",
                "news_type", "0", "need_comment", true);
        MediaCenterNewsDetailActivity detail = openNewsFromTheList();
        // Waiting for "0" ensures the counts have loaded, so the later "1" comes from this test's
        // favor.
        await(() -> "0".equals(text(detail, R.id.favor_num)));

        detail.findViewById(R.id.reply_button).performClick();
        ((TextView) detail.findViewById(R.id.reply_edit)).setText("说得好");
        // comment_finish sends the text typed after reply_button opened the editor.
        detail.findViewById(R.id.comment_finish).performClick();
        // Any comment row means the request reached the server. The lines after it check for
        // exactly one row for news 7.
        await(() -> !store.rows("news_comments").isEmpty());
        List<Map<String, Object>> comments = store.where("news_comments", "news_id", 7);
        assertEquals(1, comments.size());
        assertEquals("说得好", comments.get(0).get("content"));
        assertEquals(device(), comments.get(0).get("device_id"));

        detail.findViewById(R.id.favor_area).performClick();
        await(() -> !store.rows("news_favors").isEmpty());
        assertEquals(device(), store.find("news_favors", "news_id", "7").get("device_id"));
        // The on-screen count rises from 0 to 1 after the favor is stored.
        assertEquals("1", text(detail, R.id.favor_num));
    }

    /** The page a web view of the screen loaded, as the replacement serves it. */
    private static String served(WebView view) throws IOException {
        // Opens the last loaded address as a stream and decodes the bytes as UTF-8. It throws if
        // that address is missing or unanswered.
        return new String(new URL(shadowOf(view).getLastLoadedUrl()).openStream().readAllBytes(), "UTF-8");
    }

    @Test
    public void theNewsPageLinksToTheContributeFormWhosePostIsStored() throws Exception {
        store.insert("news", "id", 7, "title", "冬季防流感", "digest", "勤洗手", "date", "2026-12-10", "news_type", "0");
        MediaCenterNewsDetailActivity detail = openNewsFromTheList();
        WebView page = (WebView) ((android.view.ViewGroup) detail.findViewById(R.id.webview)).getChildAt(0);
        // Finds the first href whose value contains hyh_contribute. Group 1 is the address without
        // its quotes.
        Matcher link = Pattern.compile("href=\"([^\"]*hyh_contribute[^\"]*)\"").matcher(served(page));
        assertTrue(link.find());
        // a tap on the link: the web view hands its address to the screen's client
        URL form = new URL(new URL(shadowOf(page).getLastLoadedUrl()), link.group(1));
        // The link is resolved against the page's own address, since it may be relative. A true
        // result means the screen's client handles the address itself, here by starting the
        // contribute screen.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, form.toString()));
        MediaCenterNewsContributeActivity contribute = open(next(detail));
        // The contribute screen's web view loads a page holding a post form.
        assertTrue(served((WebView) contribute.findViewById(R.id.webView)).contains("<form method=\"post\""));

        // the form's post, as the web view sends it
        HttpURLConnection post = (HttpURLConnection) form.openConnection();
        // setDoOutput(true) makes HttpURLConnection send a POST carrying the body written next.
        post.setDoOutput(true);
        // The body is form-encoded, so the text is percent-encoded as UTF-8 and must be decoded
        // back by the server.
        post.getOutputStream().write(("content=" + URLEncoder.encode("多喝水", "UTF-8")).getBytes("UTF-8"));
        assertEquals(200, post.getResponseCode());
        // The stored content equals the decoded text, which shows the post reached the store
        // intact.
        assertEquals("多喝水", store.rows("news_contributions").get(0).get("content"));
    }

    @Test
    public void subscribingOnAChannelsDetailStoresTheSubscription() throws InterruptedException {
        store.insert("info_channels", "id", 3, "name", "育儿贴士", "image", "", "type", "c", "sub_type", "",
                "intro", "每天一条育儿知识");
        store.insert("short_news", "channel_id", 3, "content", "宝宝发烧先量体温", "date", "2026-12-10");
        Intent intent = ActivityLauncher.buildIntent(RuntimeEnvironment.getApplication(), TipChannelDetailActivity.class)
                .putExtra("z0", 3);
        TipChannelDetailActivity detail = Robolectric.buildActivity(TipChannelDetailActivity.class, intent).setup().get();
        // The intro filling course_detail_info shows the channel has loaded, so the short news can
        // be read right after.
        await(() -> "每天一条育儿知识".equals(text(detail, R.id.course_detail_info)));
        assertEquals("宝宝发烧先量体温", text(detail, R.id.shortnews_content));

        detail.findViewById(R.id.subscribe).performClick();
        // The subscription row must carry channel 3 and this device.
        await(() -> !store.rows("channel_subscriptions").isEmpty());
        Map<String, Object> subscription = store.find("channel_subscriptions", "channel_id", 3);
        assertEquals(device(), subscription.get("device_id"));
        // After the answer the screen shows the subscribed layout and no longer shows the other.
        await(() -> detail.findViewById(R.id.subscribed_layout).getVisibility() == android.view.View.VISIBLE);
        assertTrue(detail.findViewById(R.id.no_subscribed_layout).getVisibility() != android.view.View.VISIBLE);
    }

    @Test
    public void aChannelShareFollowsTheChannelsWeiboAccountOnce() throws Exception {
        store.insert("info_channels", "id", 3, "name", "育儿贴士", "image", "", "type", "c", "sub_type", "",
                "weibo_uid", "1840");
        store.insert("short_news", "channel_id", 3, "content", "宝宝发烧先量体温");
        // The expected user_id "@sina@55" is built from the Sina user 55 stored here.
        RuntimeEnvironment.getApplication().getSharedPreferences("garsavio_3party_login", 0).edit()
                .putString("sina_token", "tk").putString("sina_user", "55").commit();
        // detail keeps the last screen for use after the loop. The lambdas capture screen instead,
        // because a variable reassigned like detail cannot be captured.
        TipChannelDetailActivity detail = null;
        for (int share = 0; share < 2; share++) { // the second detail reads that the account is followed
            TipChannelDetailActivity screen = detail = Robolectric.buildActivity(TipChannelDetailActivity.class,
                    ActivityLauncher.buildIntent(RuntimeEnvironment.getApplication(), TipChannelDetailActivity.class)
                            .putExtra("z0", 3)).setup().get();
            await(() -> "宝宝发烧先量体温".equals(text(screen, R.id.shortnews_content)));
            screen.findViewById(R.id.share_button).performClick();
            // Item 1 of the share dialog is chosen. The screen it started for a result is then
            // answered with RESULT_OK.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
            // On the second pass this wait ends at once, since the first follow already stored a
            // row. It does not show what the second share sent.
            await(() -> !store.rows("weibo_registrations").isEmpty());
        }
        // the screen's next request: a second follow would have reached the server before it
        detail.findViewById(R.id.subscribe).performClick();
        await(() -> !store.rows("channel_subscriptions").isEmpty());
        // Two shares leave exactly one registration, for uid 1840.
        assertEquals(1, store.rows("weibo_registrations").size());
        assertEquals("1840", store.rows("weibo_registrations").get(0).get("weibo_uid"));
        assertEquals("@sina@55", store.rows("weibo_registrations").get(0).get("user_id"));
    }
}
