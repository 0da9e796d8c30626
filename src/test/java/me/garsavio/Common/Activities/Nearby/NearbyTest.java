package me.garsavio.Common.Activities.Nearby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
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

    private Activity nearbyHospitals() throws Exception {
        return open(Router.buildIntent(RuntimeEnvironment.getApplication(), "garsavio://knowledge/nearby/", "z4", 1));
    }

    @Test
    public void theHospitalsAroundTheDeviceAreListedNearestFirst() throws Exception {
        store.insert("map_hospitals", "name", "远方医院", "latitude", 37.0, "longitude", 121.0, "grade", "二甲");
        store.insert("map_hospitals", "name", "青大附院", "latitude", 36.10, "longitude", 120.30, "grade", "三甲");
        store.insert("map_hospitals", "name", "青岛市立医院", "latitude", 36.07, "longitude", 120.33, "grade", "三甲");
        store.insert("map_hospitals", "name", "无坐标医院", "grade", "一级");
        Activity screen = nearbyHospitals();
        await(() -> texts(screen).contains("远方医院"));
        // distances from the device's position; a hospital without a position is left out
        assertEquals("青岛市立医院|三甲|1.4千米|青大附院|三甲|4.8千米|远方医院|二甲|120.9千米|",
                texts(screen.findViewById(ViewIds.list_view)));
    }

    @Test
    public void anUnreachableServerLeavesTheListInItsErrorState() throws Exception {
        server.stop();
        Activity screen = nearbyHospitals();
        TextView tip = (TextView) screen.findViewById(ViewIds.loading_tip);
        String failed = screen.getString(StringResources.list_history_failed);
        await(() -> failed.equals(tip.getText().toString()));
        assertEquals(failed, tip.getText().toString());
    }
}
