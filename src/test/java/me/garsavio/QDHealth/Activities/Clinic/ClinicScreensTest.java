/*
 * Seeds the server's store in @Before with three doctors, one answered question for each, and
 * ratings, then opens clinic screens by router URL and checks what they list. Doctors 7 and 8
 * belong to clinic 1 and doctor 9 to clinic 2, so a test can check that a clinic shows its own
 * rows and leaves out the other clinic's. The remarks rate doctor 8 above doctor 7, which lets one
 * test check the order of the list. Screens are opened with Router.buildIntent or
 * buildRouteIntent, and the intents they start are followed with open. The tests wait with await
 * on the activities' own lists before asserting.
 */
package me.garsavio.QDHealth.Activities.Clinic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.garsavio.Common.Activities.Clinic.ClinicDocRecommendsActivity;
import me.garsavio.Common.Data.ClinicInfo;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.QDHealth.R;
import me.garsavio.ScreenHarness;

/**
 * The clinic screens that the home tab's clinic grid opens (through the router URLs the app uses):
 * a clinic's questions with its best doctors, its experts list, and a doctor's home page; and a
 * clinic's recommended doctors, opened by its route.
 */
@RunWith(RobolectricTestRunner.class)
public class ClinicScreensTest extends ScreenHarness {
    @Before
    public void seed() {
        // Only doctor 7 has both prices, tel_price 50 and pro_price 30, which the doctor home test
        // reads back as 50元 and 30元.
        store.insert("doctors", "id", 7, "name", "王明", "title", "主任医师", "clinic_no", 1, "hospital_name", "青岛市立医院",
                "department_name", "心内科", "good_at", "高血压", "is_good", true, "tel_price", 50, "pro_price", 30);
        store.insert("doctors", "id", 8, "name", "李华", "title", "主治医师", "clinic_no", 1, "hospital_name", "青大附院",
                "department_name", "消化科", "good_at", "胃炎");
        // Doctor 9 belongs to clinic 2 alone, so clinic 1's screens must not list it.
        store.insert("doctors", "id", 9, "name", "赵刚", "title", "医师", "clinic_no", 2, "department_name", "儿科");
        store.insert("problems", "clinic_no", 1, "doc_id", 7, "ask", "血压高怎么办", "answer", "少盐多运动", "time", "2026-12-01");
        store.insert("problems", "clinic_no", 1, "doc_id", 8, "ask", "胃疼吃什么药", "answer", "先做检查", "time", "2026-12-02");
        // This is the only question in clinic 2, so clinic 1's screen must leave it out.
        store.insert("problems", "clinic_no", 2, "doc_id", 9, "ask", "孩子发烧", "answer", "物理降温", "time", "2026-12-03");
        // remarks lift 李华 above 王明
        store.insert("doctor_remarks", "doc_id", 8, "star", 5, "remark", "很耐心", "time", "2026-12-05");
        store.insert("doctor_remarks", "doc_id", 7, "star", 3, "remark", "一般", "time", "2026-12-06");
    }

    /**
     * Opens clinic 1 with the name 内科 and waits until its problems list fills, so callers start
     * from a loaded screen.
     */
    private ClinicProblemsActivity openClinic() throws Exception {
        // as the home tab's ClinicItemClickListener opens a clinic
        Intent intent = Router.buildIntent(RuntimeEnvironment.getApplication(), "garsavio://clinic/problems/",
                new Object[] {"f2", 1, "f3", "内科"});
        ClinicProblemsActivity clinic = open(intent);
        await(() -> clinic.problems.size() > 0);
        return clinic;
    }

    @Test
    public void aClinicShowsItsQuestionsAndItsBestRatedDoctorsFirst() throws Exception {
        ClinicProblemsActivity clinic = openClinic();
        String shown = texts(clinic.getWindow().getDecorView());
        // The title is the clinic name passed in f3, followed by 诊所.
        assertTrue(shown, shown.contains("内科诊所"));
        assertTrue(shown, shown.contains("血压高怎么办") && shown.contains("胃疼吃什么药"));
        assertFalse(shown, shown.contains("孩子发烧"));
        assertTrue(shown, shown.contains("李华") && shown.contains("王明"));
        // Texts are collected in view-tree order, so an earlier index for 李华 means the 5-star
        // doctor is listed before the 3-star one.
        assertTrue(shown, shown.indexOf("李华") < shown.indexOf("王明"));
        // The server must have logged a request to clinic 1's problems path, which ties the list
        // to the clinic number passed in f2.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/api/third_party/clinic/1/problems/")));
    }

    @Test
    public void theExpertsButtonListsOnlyThatClinicsDoctors() throws Exception {
        ClinicProblemsActivity clinic = openClinic();
        // The navigation bar's right button must start ClinicDoctorsListActivity for the same
        // clinic.
        clinic.findViewById(R.id.navigation_right_button).performClick();
        Intent next = shadowOf(clinic).getNextStartedActivity();
        assertEquals(ClinicDoctorsListActivity.class.getName(), next.getComponent().getClassName());
        ClinicDoctorsListActivity list = open(next);
        await(() -> list.items.size() > 0);
        String shown = texts(list.getWindow().getDecorView());
        // The list title is the clinic name followed by 专家列表.
        assertTrue(shown, shown.contains("内科专家列表"));
        assertTrue(shown, shown.contains("王明") && shown.contains("李华"));
        assertFalse(shown, shown.contains("赵刚"));
    }

    @Test
    public void eachOfADoctorsRepliesTabsShowsItsOwnList() throws Exception {
        // Opened for doctor 7 in clinic 1. Nothing is awaited, because only the tab switching is
        // checked.
        Activity replies = open(Router.buildIntent(RuntimeEnvironment.getApplication(), "garsavio://clinic/doctor/replies/",
                new Object[] {"f4", "7", "f5", "王明", "f2", 1}));
        TabHost host = (TabHost) replies.findViewById(android.R.id.tabhost);
        replies.findViewById(R.id.latest).performClick();
        // tab "1" holds the latest replies; the shown tab's button is the disabled one
        assertEquals("1", host.getCurrentTabTag());
        assertFalse(replies.findViewById(R.id.latest).isEnabled());
        // Switching to favors selects tab 0 and disables that tab's button in turn.
        replies.findViewById(R.id.favors).performClick();
        assertEquals("0", host.getCurrentTabTag());
        assertFalse(replies.findViewById(R.id.favors).isEnabled());
    }

    @Test
    public void aDoctorsHomeShowsTheDoctorsAnswersAndAskPrices() throws Exception {
        // Opened for doctor 7; the screen has loaded once getDoctorDetail returns non-null.
        Intent intent = Router.buildIntent(RuntimeEnvironment.getApplication(), "garsavio://clinic/doctor/",
                new Object[] {"f4", "7", "h17", true, "z0", "q7", "j3", "11"});
        ClinicDoctorHomeActivity home = open(intent);
        await(() -> home.getDoctorDetail() != null);
        assertEquals("王明", home.getDoctorDetail().getDoctorName());
        // Of the three seeded questions, only one was answered by doctor 7.
        assertEquals(1, home.items.size());
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("血压高怎么办"));
        // pro_price 30 fills the common ask price and tel_price 50 the phone price, each followed
        // by 元.
        assertEquals("30元", ((TextView) home.findViewById(R.id.common_ask_price)).getText().toString());
        assertEquals("50元", ((TextView) home.findViewById(R.id.phone_ask_price)).getText().toString());
    }

    @Test
    public void aRecommendedDoctorsPortraitStaysWhenTheListIsShownAgain() throws Exception {
        // A real PNG is stored as an upload, so the server can serve it back at doctor 10's
        // portrait URL.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        long upload = store.insert("uploads", "type", "image", "data", png.toByteArray());
        store.insert("doctors", "id", 10, "name", "孙杰", "clinic_no", 1, "image", server.url() + "/media/upload/" + upload + ".jpg");
        store.insert("doctor_recommends", "clinic_no", 1, "query", "高血压", "doc_id", 10, "title", "高血压名医");
        Intent intent = Router.buildRouteIntent(RuntimeEnvironment.getApplication(), "garsavio://clinic/doctor_recommend/");
        // The clinic is passed as a ClinicInfo parsed from JSON under the extra clini_cInfo. Its
        // one recommendation query matches the query of the doctor_recommends row above.
        intent.putExtra("clini_cInfo", new ClinicInfo().fromJSONObject(new JSONObject(
                "{\"clinic_no\": 1, \"clinic_name\": \"内科\", \"tag_keywords\": [], \"doctor_recommends\": [\"高血压\"]}")));
        ClinicDocRecommendsActivity recommends = open(intent);
        View list = recommends.findViewById(R.id.recommend_list_view);
        // The second tab lists the recommended doctors; the test waits until a portrait under the
        // list has loaded.
        recommends.findViewById(R.id.tab_up_layout_2).performClick();
        await(() -> loadedImage(list) != null);
        WebImageView first = loadedImage(list);

        // shown again, the row is bound anew and its portrait now comes from the cache at once
        recommends.findViewById(R.id.tab_up_layout_1).performClick();
        recommends.findViewById(R.id.tab_up_layout_2).performClick();
        // Waiting for a loaded view other than the first proves the row was bound again, not just
        // left in place.
        await(() -> loadedImage(list) != null && loadedImage(list) != first);
        WebImageView shown = loadedImage(list);
        assertTrue(shown.isLoaded());
        // getCreatedFromResId reports the resource the drawable was built from, which must not be
        // the default portrait.
        assertFalse("the default portrait replaced the loaded one",
                shadowOf(shown.getDrawable()).getCreatedFromResId() == R.drawable.default_doc_portrait);
    }
}
