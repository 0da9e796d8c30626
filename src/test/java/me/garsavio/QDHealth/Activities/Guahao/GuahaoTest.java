/*
 * Drives the registration-booking screens against the replacement server. Before each test, seed
 * adds a hospital and one of its departments to the store, logs in an account, and clears the
 * cached patient info. formOfFirstMorning opens the time-choice screen with a request for that
 * department. It waits for the server's number, confirms, and opens the patient form that
 * confirming started. bookFirstMorning also fills in and submits that form. The tests read the
 * stored orders to check what the screens sent, and read the screens to check what they show back.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import me.garsavio.G7Annotation.router.Router;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.Activities.UserCenter.UserCenterActivity;
import me.garsavio.QDHealth.Data.GuahaoPersonalInfo;
import me.garsavio.QDHealth.Data.GuahaoRequest;
import me.garsavio.QDHealth.guahaodoctor.PersonalInfoCache;
import me.garsavio.ScreenHarness;
import me.garsavio.server.Store;

/** Booking a registration, the booking history and the identity check, against the booking server. */
@RunWith(RobolectricTestRunner.class)
public class GuahaoTest extends ScreenHarness {
    /**
     * An 18-character identity number shared by the patient form, the cached info and the checks
     * that find orders by identity.
     */
    private static final String ID = "370202199001011234";

    @Before
    public void seed() {
        // Hospital 11 and department 301 are the ids that the booking request and the schedules
        // refer to.
        store.insert("hospitals", "yy_id", "11", "yy_name", "青岛市立医院", "yy_phone", "0532-1",
                "yy_address", "胶州路1号", "grade", "7", "area", "2");
        store.insert("departments", "ksid", "301", "ks_name", "心内科", "yyid", "11", "kid", "1");
        // Every test here runs with this account logged in.
        loggedIn("13800000000", "secret1");
        // The cache is a singleton, so an empty GuahaoPersonalInfo replaces whatever patient an
        // earlier test cached. Tests that need a known patient set their own after this.
        PersonalInfoCache.getInstance().setLocalData(new GuahaoPersonalInfo());
    }

    /** Taps the department's morning of its first schedule day, confirms the number, fills in the patient. */
    private Activity bookFirstMorning() throws Exception {
        // The cached patient is empty, so the form's input fields are there to fill.
        Activity form = formOfFirstMorning();
        ((TextView) form.findViewById(R.id.input_name)).setText("张三");
        ((TextView) form.findViewById(R.id.input_gender)).setText("男");
        ((TextView) form.findViewById(R.id.input_id_number)).setText(ID);
        // Submitting the form sends the booking, and the caller decides what to wait for.
        form.findViewById(R.id.confirm).performClick();
        return form;
    }

    /** Taps the department's morning of its first schedule day and confirms the number. */
    private Activity formOfFirstMorning() throws Exception {
        // The request carries the hospital and department that the schedule screen would pass on
        // to the time screen.
        GuahaoRequest request = new GuahaoRequest();
        request.department.setHospitalId("11");
        request.department.setHospitalName("青岛市立医院");
        request.department.setDepartmentId("301");
        request.department.setDepartmentName("心内科");
        // what the department's schedule opens for a tapped slot
        Activity times = open(Router.buildIntent(RuntimeEnvironment.getApplication(),
                "qd://guahao/department/choose_time/", "z13", request, "h12", 1, "h13", 1, "h16", "2030-01-02"));
        // The screen asks the server for a number. The label starts with 预约序号 only once that
        // answer is shown, so the test waits for it before confirming.
        TextView number = (TextView) times.findViewById(R.id.guahao_time_text);
        await(() -> number.getText().toString().startsWith("预约序号"));
        // Confirming starts the patient form, which is then opened from the time screen's started
        // intent.
        times.findViewById(R.id.confirm).performClick();
        return open(next(times));
    }

    @Test
    public void aBookingIsStoredItsDetailShowsTheCodeAndCancellingIt() throws Exception {
        // A schedule row for the date the request names, with a count of 2 so the booking isn't
        // refused as full.
        store.insert("schedules", "yyid", "11", "ksid", "301", "date", "2030-01-02", "half", 1, "count", 2);
        // A successful booking starts the order detail, which is opened from the form's started
        // intent.
        GuahaoOrderDetailActivity detail = open(next(bookFirstMorning()));

        // The order is found by the identity typed into the form.
        Map<String, Object> order = store.find("guahao_orders", "identity", ID);
        assertEquals("张三", order.get("patient_name"));
        assertEquals("2030-01-02", order.get("date"));
        // The code is generated by the server, so it is read from the stored order before checking
        // the screen.
        String code = String.valueOf(order.get("code"));
        assertEquals(code, ((TextView) detail.findViewById(R.id.password)).getText().toString());
        // As the expected string shows, texts puts a | after each shown text, so this checks the
        // hospital and department rows in order; the full text is the failure message.
        assertTrue(texts(detail), texts(detail).contains("医院|青岛市立医院|科室|心内科|"));

        detail.findViewById(R.id.navigation_right_button).performClick();
        // Cancelling first asks for confirmation in an alert, and its positive button sends the
        // cancel.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cancel goes through the server, so the test waits until the stored status becomes 2
        // and only then checks it and the screen.
        await(() -> Store.same(store.find("guahao_orders", "identity", ID).get("status"), 2));
        assertEquals(2L, Store.number(store.find("guahao_orders", "identity", ID).get("status")));
        // the code gives way to the cancelled state
        assertEquals(View.GONE, detail.findViewById(R.id.password_cell).getVisibility());
        TextView state = (TextView) detail.findViewById(R.id.default_cell);
        assertEquals(View.VISIBLE, state.getVisibility());
        // The state row shows the cancelled text from the screen's own string resources.
        assertEquals(detail.getString(R.string.guahao_status_cancelled), state.getText().toString());
    }

    @Test
    public void aCachedFemalePatientIsBookedAsFemaleWithoutTheForm() throws Exception {
        // Same slot as the first test, so this booking isn't refused as full.
        store.insert("schedules", "yyid", "11", "ksid", "301", "date", "2030-01-02", "half", 1, "count", 2);
        GuahaoPersonalInfo mine = new GuahaoPersonalInfo();
        mine.setIdNumber(ID);
        mine.setPatientName("李梅");
        mine.setIsMale(false);
        mine.setCellphone("13800000000");
        // A complete cached patient, including a phone number, replaces the empty one that seed
        // set.
        PersonalInfoCache.getInstance().setLocalData(mine);

        Activity form = formOfFirstMorning();
        // With this cached patient the input area is hidden, so confirm submits without the fields
        // that bookFirstMorning fills.
        assertEquals(View.GONE, form.findViewById(R.id.input_area).getVisibility());
        form.findViewById(R.id.confirm).performClick();
        // Nothing on screen marks this submit, so the test waits for the order to appear in the
        // store.
        await(() -> store.find("guahao_orders", "identity", ID) != null);
        Map<String, Object> order = store.find("guahao_orders", "identity", ID);
        assertEquals("李梅", order.get("patient_name"));
        // setIsMale(false) reaches the server as the sex value f.
        assertEquals("f", order.get("patient_sex"));
    }

    @Test
    public void aFullSlotIsRefusedWithTheServersMessage() throws Exception {
        // A slot with one place; insert returns the new row's id, which the next order uses to
        // take that place.
        long slot = store.insert("schedules", "yyid", "11", "ksid", "301", "date", "2030-01-02", "half", 1, "count", 1);
        // Another identity's live order (status 1) fills the slot, so the booking below is
        // refused.
        store.insert("guahao_orders", "schedule_id", slot, "yyid", "11", "ksid", "301", "identity", "x", "status", 1);
        Activity form = bookFirstMorning();
        await(() -> ShadowToast.getLatestToast() != null);
        // The toast shows the server's own message for a full slot.
        assertEquals("号源已满", ShadowToast.getTextOfLatestToast());
        // Still one row, so the refused booking stored nothing, and the form stays open for
        // another choice.
        assertEquals(1, store.rows("guahao_orders").size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void theHistoryListsTheCachedIdentitysOrdersAndOpensOne() throws Exception {
        // A second department, so the history can name 骨科 for the 302 order.
        store.insert("departments", "ksid", "302", "ks_name", "骨科", "yyid", "11", "kid", "2");
        store.insert("guahao_orders", "yyid", "11", "ksid", "301", "date", "2030-01-02", "time_text", "上午 第1号",
                "code", "111111", "identity", ID, "status", 1);
        // This order belongs to another identity and must be left out of the history; its
        // department 309 is not seeded.
        store.insert("guahao_orders", "yyid", "11", "ksid", "309", "date", "2030-01-03", "time_text", "上午 第1号",
                "code", "222222", "identity", "370202199001015678", "status", 1);
        store.insert("guahao_orders", "yyid", "11", "ksid", "302", "date", "2030-01-04", "time_text", "下午 第3号",
                "code", "333333", "identity", ID, "status", 1);
        GuahaoPersonalInfo mine = new GuahaoPersonalInfo();
        mine.setIdNumber(ID);
        mine.setPatientName("张三");
        mine.setCellphone("13800000000");
        // The history lists the orders of the cached patient's identity.
        PersonalInfoCache.getInstance().setLocalData(mine);

        // "我的挂号" in the user center
        Activity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        // The history is opened the way the user center opens it, from its cell.
        center.findViewById(R.id.guahao_cell).performClick();
        GuahaoHistoryActivity history = open(next(center));
        ListView list = (ListView) history.findViewById(R.id.list_view);
        // The orders load from the server, so the test waits until a row shows the hospital.
        await(() -> texts(list).contains("青岛市立医院"));
        // newest first, the other identity's order left out
        assertEquals("青岛市立医院|骨科 |2030-01-04 下午 第3号|青岛市立医院|心内科 |2030-01-02 上午 第1号|", texts(list));

        // Item positions count header views, so the first order row sits right after them. Newest
        // first, that row is the 2030-01-04 order.
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(first, null, list), first, first);
        GuahaoOrderDetailActivity detail = open(next(history));
        TextView code = (TextView) detail.findViewById(R.id.password);
        await(() -> code.getText().length() > 0);
        // The detail loads its order, so the test waits for the code, then checks it is that
        // order's 333333.
        assertEquals("333333", code.getText().toString());
    }

    @Test
    public void aKnownIdentityIsVerifiedWithItsBookingPassword() throws Exception {
        // This identity already has its own booking password, pw1, which differs from the
        // account's password secret1.
        store.insert("guahao_patients", "identity", ID, "name", "张三", "password", "pw1");
        GuahaoProfileEditActivity edit = open(Router.buildIntent(RuntimeEnvironment.getApplication(),
                "qd://guahao/profile/edit/"));
        ((TextView) edit.findViewById(R.id.edit_edittext_realname)).setText("张三");
        ((RadioGroup) edit.findViewById(R.id.edit_radiogroup_gender)).check(R.id.edit_radio_male);
        ((TextView) edit.findViewById(R.id.edit_edittext_identity)).setText(ID);
        // Confirming sends the name, gender and identity to the server.
        edit.findViewById(R.id.edit_button_confirm).performClick();

        // the account's password is not this identity's: the server asks for it
        Activity verify = open(next(edit));
        // A known identity leads to the password check screen.
        assertEquals(GuahaoProfileVerifyPasswordActivity.class, verify.getClass());
        ((TextView) verify.findViewById(R.id.password_edittext_password)).setText("pw1");
        verify.findViewById(R.id.password_button_verify).performClick();
        // Success is shown in an alert, and by then the verified password has been saved in the
        // cached patient info.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("pw1", ((GuahaoPersonalInfo) PersonalInfoCache.getInstance().getLocalData()).getPassword());
        // Pressing the alert's positive button finishes the screen with RESULT_OK.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }
}
