/*
 * Robolectric tests of the nearby hospitals screens, opened by route against the harness's store
 * and server. Before each test, placeTheDevice gives the device an enabled GPS provider with a
 * last-known fix at 36.06, 120.32. Each test then inserts rows into the store's tables, opens a
 * screen, waits until an expected text shows and asserts on the texts or intents. The tests cover
 * distance order, the hand-off from a department to the doctor screen through extras, and the
 * error state when the server is down.
 */
package me.garsavio.Common.Activities.Nearby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.garsavio.G7Annotation.router.Router;
import me.garsavio.ScreenHarness;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

/** The nearby hospitals: the server's hospitals around the device's position, nearest first. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest extends ScreenHarness {

    /**
     * Runs before every test, so each screen reads its position from this fix.
     */
    @Before
    public void placeTheDevice() {
        LocationManager device = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(36.06);
        here.setLongitude(120.32);
        here.setTime(System.currentTimeMillis());
        shadowOf(device).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(device).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * Extra "z4" is 1, the same value the detail test passes.
     */
    private Activity nearbyHospitals() throws Exception {
        return open(Router.buildIntent(RuntimeEnvironment.getApplication(), "garsavio://knowledge/nearby/", "z4", 1));
    }

    @Test
    public void theHospitalsAroundTheDeviceAreListedNearestFirst() throws Exception {
        store.insert("map_hospitals", "name", "远方医院", "latitude", 37.0, "longitude", 121.0, "grade", "二甲");
        store.insert("map_hospitals", "name", "青大附院", "latitude", 36.10, "longitude", 120.30, "grade", "三甲");
        // This hospital is 0.01° north and east of the device, about 1.11 km and 0.90 km, so about
        // 1.4 km, which is why it is listed first as 1.4千米.
        store.insert("map_hospitals", "name", "青岛市立医院", "latitude", 36.07, "longitude", 120.33, "grade", "三甲");
        store.insert("map_hospitals", "name", "无坐标医院", "grade", "一级");
        Activity screen = nearbyHospitals();
        // Waits for the farthest hospital, so the list is filled before it is read.
        await(() -> texts(screen).contains("远方医院"));
        // distances from the device's position; a hospital without a position is left out
        assertEquals("青岛市立医院|三甲|1.4千米|青大附院|三甲|4.8千米|远方医院|二甲|120.9千米|",
                texts(screen.findViewById(ViewIds.list_view)));
    }

    @Test
    public void aHospitalDepartmentListsItsDoctorsAndHandsItOnToTheDoctorScreen() throws Exception {
        store.insert("map_hospitals", "id", 5, "name", "青大附院", "latitude", 36.10, "longitude", 120.30);
        store.insert("map_departments", "id", 51, "hospital_id", 5, "name", "神经内科");
        store.insert("doctors", "id", 1, "name", "王医生", "title", "主任医师", "hospital_id", 5, "department_name", "神经内科");
        store.insert("doctors", "id", 2, "name", "李医生", "title", "主治医师", "hospital_id", 5, "department_name", "神经内科");
        // This doctor is in another department, so the doctor list below must leave it out.
        store.insert("doctors", "id", 3, "name", "赵医生", "title", "主治医师", "hospital_id", 5, "department_name", "骨科");
        // Extra "z0" carries hospital 5's id as a string.
        Activity detail = open(Router.buildIntent(RuntimeEnvironment.getApplication(), "garsavio://nearby/detail/", "z0", "5", "z4", 1));
        ViewGroup departments = (ViewGroup) detail.findViewById(ViewIds.departments);
        await(() -> departments.getChildCount() > 0);
        // The only department inserted is 神经内科, so the first row is that one.
        departments.getChildAt(0).performClick();
        Activity doctors = open(next(detail));
        ListView list = (ListView) doctors.findViewById(ViewIds.list_view);
        await(() -> texts(list).contains("李医生"));
        assertEquals("王医生|主任医师|李医生|主治医师|", texts(list));
        // Position 1 is 李医生, and the intent it starts must carry department id 51 under "j1" and
        // the department's name under "j3".
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent doctor = next(doctors);
        assertEquals("51", doctor.getStringExtra("j1"));
        assertEquals("神经内科", doctor.getStringExtra("j3"));
    }

    @Test
    public void anUnreachableServerLeavesTheListInItsErrorState() throws Exception {
        // With the server stopped, the list request fails, and the loading tip must show the
        // history list's failure text.
        server.stop();
        Activity screen = nearbyHospitals();
        TextView tip = (TextView) screen.findViewById(ViewIds.loading_tip);
        String failed = screen.getString(StringResources.list_history_failed);
        await(() -> failed.equals(tip.getText().toString()));
        assertEquals(failed, tip.getText().toString());
    }
}
