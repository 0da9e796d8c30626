/*
 * Exercises the annotation framework through app classes that use it. ClinicDoctor is bound from
 * JSON keys and written back to them. StringCell finds its views in an inflated layout and fills
 * them from bindView's arguments. A screen started from Router's route intent gets its layout, its
 * injected views and the banner's click handler.
 */
package me.garsavio.G7Annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import me.garsavio.Common.Activities.HomePageActivity40;
import me.garsavio.Common.Data.ClinicDoctor;
import me.garsavio.Common.Data.HomePageNotificationManager;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.Common.cells.StringCell;
import me.garsavio.R;

/** The framework's jobs for its callers: JSON binding and view injection. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    @Test
    public void beanIsBoundFromItsJsonFieldsWithDefaults() throws Exception {
        // The JSON keys differ from the getters' names, for example is_good feeds isGood and
        // reply_num feeds getReplyNum. The binding therefore follows each field's declared key,
        // not its Java name.
        ClinicDoctor doctor = (ClinicDoctor) new ClinicDoctor().fromJSONObject(new JSONObject(
                "{\"id\":\"d7\",\"name\":\"王医生\",\"is_good\":true,\"reply_num\":12}"));
        assertEquals("d7", doctor.getDoctorId());
        assertEquals("王医生", doctor.getDoctorName());
        assertTrue(doctor.isGood());
        assertEquals(12, doctor.getReplyNum());
        // absent keys take the annotation's default, or stay unset without one
        assertEquals(4.5, doctor.getStar(), 0.0);
        assertFalse(doctor.canGuahao());
        assertNull(doctor.getHospital());

        // Writing back uses the same keys, so name and reply_num come out as they were read.
        JSONObject back = doctor.toJSONObject();
        assertEquals("王医生", back.getString("name"));
        assertEquals(12, back.getInt("reply_num"));
    }

    @Test
    public void cellViewsAreInjectedByIdName() {
        Context context = RuntimeEnvironment.getApplication();
        View view = LayoutInflater.from(context).inflate(R.layout.cell_strings_view, null);
        // No activity is involved: the views are found inside the inflated view itself, and the
        // last two arguments become the title and subtitle.
        new StringCell().bindView(context, view, "感冒", "3条");
        assertEquals("感冒", ((TextView) view.findViewById(R.id.cell_strings_textview_title)).getText().toString());
        assertEquals("3条", ((TextView) view.findViewById(R.id.cell_strings_textview_subtitle)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.cell_strings_imageview_arrow).getVisibility());
    }

    @Test
    public void routedScreenGetsItsLayoutViewsAndClickHandlers() {
        Context context = RuntimeEnvironment.getApplication();
        Intent shown = new Intent("me.garsavio.test.NOTICE");
        // The notification manager is a shared instance, so a notification added before the screen
        // exists is still there when the screen starts, and the banner is shown.
        HomePageNotificationManager.sharedInstance().addNotification("新消息", shown);
        // The route URL resolves to an intent that buildActivity is given together with the
        // HomePageActivity40 class.
        Intent intent = Router.buildRouteIntent(context, "garsavio://clinic/home_40/");
        HomePageActivity40 home = Robolectric.buildActivity(HomePageActivity40.class, intent).setup().get();

        // @Layout(idStr) set the content, @InjectView filled the banner and bound its click handler
        View banner = home.findViewById(R.id.home_relativelayout_notification);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("新消息", ((TextView) home.findViewById(R.id.home_textview_notification)).getText().toString());
        // Clicking must both start the notification's stored intent and hide the banner, as the
        // next two checks show.
        banner.performClick();
        assertEquals("me.garsavio.test.NOTICE", Shadows.shadowOf(home).getNextStartedActivity().getAction());
        assertEquals(View.GONE, banner.getVisibility());
    }
}
