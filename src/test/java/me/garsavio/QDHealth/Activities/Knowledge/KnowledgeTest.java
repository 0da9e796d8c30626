/*
 * Drives the knowledge tab's screens under Robolectric. Each test stores rows in the harness's
 * store, clicks through the screens and follows each started intent with open(next(...)). It then
 * polls with await until the answer drawn from those rows appears. Assertions compare texts(...)
 * output, where each visible text is followed by "|", so one string checks both the order and the
 * grouping of rows. The two search-history tests work on the shared SearchHistoryCache singleton
 * and clear it first, so keywords added elsewhere do not count.
 */
package me.garsavio.QDHealth.Activities.Knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.G7Annotation.router.Router;

import me.garsavio.Common.cache.SearchHistoryCache;
import me.garsavio.QDHealth.R;
import me.garsavio.ScreenHarness;

/** The symptom self-check and the knowledge search, from the knowledge tab's first screen. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest extends ScreenHarness {

    /** A tap on the avatar at a point of its 406x740 hit map. */
    private static void tap(View body, int x, int y) {
        // Scales the hit-map point to the view's real size. For example, x 203 on a view 812
        // pixels wide becomes 203 * 812 / 406 = 406, the same relative spot. The float divisor
        // keeps the fraction.
        float vx = x * body.getWidth() / 406f;
        float vy = y * body.getHeight() / 740f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at one point 10 ms apart make a tap. It goes through dispatchTouchEvent
        // because what is hit depends on the coordinates.
        body.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, vx, vy, 0));
        body.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, vx, vy, 0));
    }

    /** Taps the list row whose texts start with the given text. */
    private static void tapRow(ListView list, String text) {
        // Each row is built fresh from the adapter, so rows not laid out still count. Appending
        // "|" makes the row's first text equal the given text, not merely start with it.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).startsWith(text + "|")) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        // Putting the whole list's texts in the failure shows which rows were there.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    @Test
    public void theWikiPageOpensByItsRouteAndFavorsItsArticle() throws Exception {
        String device = DeviceInfo.getInstance(RuntimeEnvironment.getApplication()).getUniqueId();
        // The favor row is keyed by the id DeviceInfo gives this device, the same id the last
        // assertion expects on a new favor.
        store.insert("pedia_favors", "pedia_id", "11", "device_id", device);
        // an article favored already: its page hides the favor button
        Activity favored = open(pediaPage("11"));
        // Waiting first lets the page's asynchronous answer reach the button before its visibility
        // is asserted.
        await(() -> favored.findViewById(R.id.action_bar_imagebutton_favor).getVisibility() == View.GONE);
        assertEquals(View.GONE, favored.findViewById(R.id.action_bar_imagebutton_favor).getVisibility());

        Activity page = open(pediaPage("12"));
        page.findViewById(R.id.action_bar_imagebutton_favor).performClick();
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one favor row must exist for article 12 and this device, so a duplicate insert
        // would make the size 2.
        assertEquals(1, store.select("pedia_favors", f -> "12".equals(f.get("pedia_id")) && device.equals(f.get("device_id"))).size());
    }

    private Intent pediaPage(String id) {
        // Opens the page by its route. The address passed along points at the harness's server, so
        // id 12 loads server.url() + "/pedia/12".
        return Router.buildIntent(RuntimeEnvironment.getApplication(), "garsavio://knowledge/pedia_wap/", "z0", id, "z5",
                server.url() + "/pedia/" + id);
    }

    @Test
    public void theSymptomSelfCheckReachesThePossibleDiseasesTheServerComputed() throws Exception {
        // symptom ids are those of the bundled symptom database: 1 头痛, 2 头晕, 3 发热, 4 咳嗽, 8 腹泻
        store.insert("knowledge_diseases", "id", 2, "name", "偏头痛", "category", "神经内科");
        store.insert("knowledge_diseases", "id", 1, "name", "感冒", "category", "呼吸内科");
        store.insert("knowledge_diseases", "id", 3, "name", "急性胃肠炎", "category", "消化内科");
        // Disease 2 has symptoms 1 and 2, disease 1 has 1, 3, 4 and 8, and disease 3 has only 8.
        // Asking for 头痛 (1) gives disease 2 one of two, 50%, and disease 1 one of four, 25%.
        // Disease 3 shares none, so it is absent from the list below.
        for (int symptom : new int[] { 1, 2 }) {
            store.insert("disease_symptoms", "disease_id", 2, "symptom_id", symptom);
        }
        for (int symptom : new int[] { 1, 3, 4, 8 }) {
            store.insert("disease_symptoms", "disease_id", 1, "symptom_id", symptom);
        }
        store.insert("disease_symptoms", "disease_id", 3, "symptom_id", 8);

        // setup() takes the home screen through create, start and resume, so its click handlers
        // are live.
        Activity home = Robolectric.buildActivity(KnowledgeHomeActivity.class).setup().get();
        home.findViewById(R.id.symptom_layout).performClick();
        Activity avatar = open(next(home));
        tap(avatar.findViewById(R.id.layer2), 203, 50); // the head
        Activity parts = open(next(avatar));
        tapRow((ListView) parts.findViewById(R.id.list_view), "头部");
        Activity symptoms = open(next(parts));
        tapRow((ListView) symptoms.findViewById(R.id.list_view), "头痛");
        Activity possible = open(next(symptoms));

        ListView diseases = (ListView) possible.findViewById(R.id.list_view);
        // 感冒 has the lowest share and comes last, so once it shows, the list is complete.
        await(() -> texts(diseases).contains("感冒"));
        // each disease's share of symptoms in common with the asked one, most likely first;
        // none without it
        assertEquals("偏头痛|神经内科|50%|感冒|呼吸内科|25%|", texts(diseases));
    }

    @Test
    public void theSearchShowsTheMatchesOfEachKindGrouped() throws Exception {
        store.insert("knowledge_diseases", "id", 2, "name", "偏头痛");
        store.insert("knowledge_diseases", "id", 1, "name", "感冒");
        store.insert("knowledge_symptoms", "id", 1, "name", "头痛");
        store.insert("knowledge_symptoms", "id", 2, "name", "头晕");
        store.insert("knowledge_symptoms", "id", 8, "name", "腹泻");

        Activity home = Robolectric.buildActivity(KnowledgeHomeActivity.class).setup().get();
        home.findViewById(R.id.search_layout).performClick();
        Activity search = open(next(home));
        ((TextView) search.findViewById(R.id.edit_text)).setText("头");
        search.findViewById(R.id.search_button).performClick();

        ListView results = (ListView) search.findViewById(R.id.list_view);
        // 头晕 is the last expected row, so waiting for it waits for the whole result.
        await(() -> texts(results).contains("头晕"));
        // Only names containing 头 match: 偏头痛 under the disease heading 疾病, and 头痛 and 头晕 under the
        // symptom heading 症状. 感冒 and 腹泻 are absent.
        assertEquals("疾病|偏头痛|症状|头痛|头晕|", texts(results));
    }

    @Test
    public void theSearchHistoryKeepsTheNewestKeywordsAndDropsTheOldest() {
        SearchHistoryCache history = SearchHistoryCache.getInstance();
        history.clearHistory();
        // Adds 21 keywords against a limit of 20. The newest comes first (k21 at index 0, k2 at
        // index 19), and k1, the oldest, is dropped.
        for (int i = 1; i <= 21; i++) {
            history.addKeyword("k" + i);
        }
        List<?> kept = (List<?>) history.getLocalData();
        assertEquals(20, kept.size());
        assertEquals("k21", kept.get(0));
        assertEquals("k2", kept.get(19));
    }

    @Test
    public void theSearchHistoryListsKeywordsAndItsLastRowClearsThem() throws Exception {
        me.garsavio.Common.cache.SearchHistoryCache.getInstance().clearHistory();
        me.garsavio.Common.cache.SearchHistoryCache.getInstance().addKeyword("头痛");
        Activity search = open(new android.content.Intent(RuntimeEnvironment.getApplication(), GeneralSearchActivity.class));
        ListView history = (ListView) search.findViewById(R.id.list_view);
        String shown = texts(history);
        // The substring starts at the keyword, which skips any texts the screen shows before the
        // history rows. The clear row follows it last.
        assertEquals("头痛|清空搜索历史|", shown.substring(shown.indexOf("头痛")));

        // The last position holds the clear row. performItemClick needs that row's view, so the
        // adapter builds it for that position.
        int last = history.getAdapter().getCount() - 1;
        history.performItemClick(history.getAdapter().getView(last, null, history), last, last);
        // After clearing, the list ends with the empty-history notice. The failure message shows
        // the list's texts.
        assertTrue(texts(history), texts(history).endsWith("暂无搜索历史|"));
    }
}
