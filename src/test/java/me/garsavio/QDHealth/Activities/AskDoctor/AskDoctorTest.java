/*
 * Drives the ask-a-doctor screens under Robolectric against the server that ScreenHarness starts
 * for each test, then checks both the screens and the rows left in the server's store. A @Before
 * step signs in one user, as a server row and in the app's AccountManager, so every test acts as
 * that user. Where an outcome depends on a server reply, the test polls with await until the store
 * or the screen shows it. It then asserts on store rows looked up by table and column, on the next
 * started intent, and on the texts a screen shows.
 */
package me.garsavio.QDHealth.Activities.AskDoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.garsavio.Common.Data.UserProblem;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.Activities.HomePageActivity;
import me.garsavio.ScreenHarness;
import me.garsavio.server.AccountHandlers;
import me.garsavio.server.Store;

/**
 * Asking a doctor: a question asked from the home tab reaches the server and is confirmed, the
 * history shows the user's questions with the doctor's answer, and an assessment closes one.
 */
@RunWith(RobolectricTestRunner.class)
public class AskDoctorTest extends ScreenHarness {
    @Before
    public void signIn() {
        // The server's user row is given the same unique id that DeviceInfo reports for the test
        // application.
        String device = DeviceInfo.getInstance(RuntimeEnvironment.getApplication()).getUniqueId();
        Map<String, Object> user = AccountHandlers.user("13800000000", "secret1", "小王");
        // Columns put on the map before insert are stored with the row.
        user.put("device_id", device);
        user.put("logins", 1);
        store.insert("users", user);
        // The app side is signed in directly by setting the name and the logged-in flag, with no
        // login request. The name must match the username column that the tests query.
        AccountManager account = AccountManager.getInstance(RuntimeEnvironment.getApplication());
        account.setName("13800000000");
        account.setLoggedIn(true);
    }

    @Test
    public void aQuestionAskedFromTheHomeTabIsStoredAndConfirmed() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Tapping the home tab's input area must start MineProblemDetailActivity, where the
        // question is written.
        home.findViewById(R.id.index_input_layout).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MineProblemDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity ask = open(next);

        String question = "最近三天一直头痛，晚上睡不好，需要吃什么药吗？";
        ((EditText) ask.findViewById(R.id.edit_text)).setText(question);
        // Finishing the edit comes first, and only then does the navigation bar's right button
        // submit the question.
        ask.findViewById(R.id.finish_edit).performClick();
        ask.findViewById(R.id.navigation_right_button).performClick();
        // Both conditions are awaited, because the row is written on the server's thread and the
        // confirmation screen starts only after the reply runs on the main looper. peek leaves the
        // intent queued for getNextStartedActivity below.
        await(() -> !store.where("problems", "username", "13800000000").isEmpty()
                && shadowOf(ask).peekNextStartedActivity() != null);

        List<Map<String, Object>> asked = store.where("problems", "username", "13800000000");
        assertEquals(1, asked.size());
        assertEquals(question, asked.get(0).get("ask"));
        // Exactly one post row must point at the new problem through its id.
        assertEquals(1, store.where("problem_posts", "problem_id", asked.get(0).get("id")).size());

        Intent response = shadowOf(ask).getNextStartedActivity();
        assertEquals(AskProblemResponseActivity.class.getName(), response.getComponent().getClassName());
        // The confirmation intent carries the new problem's id, as a string, under the extra f1.
        assertEquals(String.valueOf(asked.get(0).get("id")), response.getStringExtra("f1"));
        Activity confirmed = open(response);
        assertTrue(texts(confirmed.getWindow().getDecorView()).contains("您的问题已提交"));
    }

    @Test
    public void aQuestionOfOnlyAPhotoFromTheGalleryIsUploadedAndStoredWithIt() throws Exception {
        // One pick adds the photo once, and no text is typed, so the question is the photo alone.
        askFromHomeWithGalleryPhoto(1);

        Object id = store.where("problems", "username", "13800000000").get(0).get("id");
        String posts = String.valueOf(store.find("problem_posts", "problem_id", id).get("content"));
        Map<String, Object> upload = store.find("uploads", "type", "image");
        // The post content must name the upload as upload/<id>.jpg; upload id 3, for example,
        // gives upload/3.jpg. The posts string is the failure message.
        assertTrue(posts, posts.contains("upload/" + upload.get("id") + ".jpg"));
        assertTrue(((byte[]) upload.get("data")).length > 0);

        // the thread shows the photo back, fetched from the stored upload
        Activity thread = open(Router.buildRouteIntent(RuntimeEnvironment.getApplication(), "garsavio://problem/mine/",
                "f1", String.valueOf(id), "h0", UserProblem.ProblemStatus.STATUS_NEW));
        // The portrait downloads in the background, so the test waits until some WebImageView
        // reports it has loaded.
        await(() -> loadedImage(thread.getWindow().getDecorView()) != null);
        WebImageView shown = loadedImage(thread.getWindow().getDecorView());
        assertNotNull("the thread does not show the photo", shown);
        // The thread shows the s_ form of the same upload, so upload 3 is fetched from a URL
        // ending /media/upload/s_3.jpg.
        assertTrue(shown.getImageURL(), shown.getImageURL().endsWith("/media/upload/s_" + upload.get("id") + ".jpg"));
    }

    @Test
    public void theSamePhotoAddedTwiceIsUploadedTwiceAndTheQuestionStoredWithBoth() throws Exception {
        // The same file is picked twice, and both picks must be kept as separate uploads.
        askFromHomeWithGalleryPhoto(2);

        List<Map<String, Object>> asked = store.where("problems", "username", "13800000000");
        assertEquals("the question was not stored", 1, asked.size());
        assertEquals(2, store.where("uploads", "type", "image").size());
        String posts = String.valueOf(store.find("problem_posts", "problem_id", asked.get(0).get("id")).get("content"));
        // This counts the quoted word image in the post content. Splitting with limit -1 keeps
        // trailing empty parts, so n matches give n+1 parts; two matches give three parts and a
        // count of 2.
        assertEquals(posts, 2, posts.split("\"image\"", -1).length - 1);
    }

    /** Asks from the home tab with one gallery photo, picked the given number of times. */
    private void askFromHomeWithGalleryPhoto(int picks) throws Exception {
        // A 40 by 30 RGB image is written as a PNG to a temp file, so the gallery result can point
        // at a real file URI.
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.index_input_layout).performClick();
        Activity ask = open(shadowOf(home).getNextStartedActivity());

        for (int i = 0; i < picks; i++) {
            // Each pick is delivered as a RESULT_OK gallery result carrying the file URI, under
            // the screen's own REQUEST_CODE_PICK_IMAGE, so the screen handles it as an image pick.
            shadowOf(ask).callOnActivityResult(MineProblemDetailActivity.REQUEST_CODE_PICK_IMAGE, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(photo)));
        }
        ask.findViewById(R.id.navigation_right_button).performClick();
        // Only the problem row is awaited; callers read the uploads and posts from the store
        // straight afterwards.
        await(() -> !store.where("problems", "username", "13800000000").isEmpty());
    }

    @Test
    public void theHistoryListsOnlyTheUsersQuestionsAndOpensTheDoctorsAnswer() throws Exception {
        // The question was created five minutes before now, which the history must show as the
        // relative time asserted below.
        store.insert("problems", "username", "13800000000", "ask", "孩子发烧38度怎么办", "answer",
                "多喝水，物理降温，超过39度请就医", "status", "c", "created_time_ms", System.currentTimeMillis() - 5 * 60_000);
        // This row belongs to another username, so it must not appear in this user's history.
        store.insert("problems", "username", "13900000000", "ask", "别人的问题", "status", "n",
                "created_time_ms", 2000L);

        Activity history = open(Router.buildRouteIntent(RuntimeEnvironment.getApplication(), "garsavio://problem/history/"));
        View root = history.getWindow().getDecorView();
        await(() -> texts(root).contains("孩子发烧38度怎么办"));
        String shown = texts(root);
        assertTrue(shown, shown.contains("孩子发烧38度怎么办"));
        assertFalse(shown, shown.contains("别人的问题"));
        assertTrue(shown, shown.contains("5分钟前"));

        ListView list = (ListView) history.findViewById(R.id.list_view);
        int row = 0;
        // The adapter can hold rows that are not questions, so the loop scans to the first
        // UserProblem, which the inserted question supplies.
        while (!(list.getAdapter().getItem(row) instanceof UserProblem)) {
            row++;
        }
        // Clicking that row by position and adapter id must open the question's detail screen,
        // which then shows the doctor's answer.
        list.performItemClick(null, row, list.getAdapter().getItemId(row));
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(MineProblemDetailActivity.class.getName(), open.getComponent().getClassName());
        Activity detail = open(open);
        View detailRoot = detail.getWindow().getDecorView();
        await(() -> texts(detailRoot).contains("物理降温"));
        assertTrue(texts(detailRoot).contains("多喝水，物理降温，超过39度请就医"));
    }

    @Test
    public void anAssessmentIsStoredAndClosesTheQuestion() throws Exception {
        // The question starts with status c and an answer; submitting an assessment must move it
        // to d.
        long id = store.insert("problems", "username", "13800000000", "ask", "咳嗽两周", "answer", "建议拍胸片",
                "status", "c");
        Intent intent = Router.buildRouteIntent(RuntimeEnvironment.getApplication(), "garsavio://problem/assess/", "f1",
                String.valueOf(id));
        Activity remark = open(intent);
        ((RatingBar) remark.findViewById(R.id.ask_doc_remark_ratingBar)).setRating(4);
        ((EditText) remark.findViewById(R.id.ask_doc_remark_view_editText)).setText("回答很及时");
        remark.findViewById(R.id.ask_doc_remark_submit_textView).performClick();
        // The screen finishing itself is the sign awaited that the submission has completed.
        await(remark::isFinishing);

        assertTrue(remark.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(remark).getResultCode());
        Map<String, Object> assessment = store.find("problem_assessments", "problem_id", id);
        // The star is read through Store.number and compared as the long 4.
        assertEquals(4L, Store.number(assessment.get("star")));
        assertEquals("回答很及时", assessment.get("remark"));
        assertEquals("d", store.find("problems", "id", id).get("status"));
    }
}
