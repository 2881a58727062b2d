/*
 * Checks outside navigation on the map screen. A location fix is supplied through the
 * liRen.location system property before the activity is built. The drive, bus and walk buttons
 * stay disabled until a fix arrives. Each route request disables them until it completes, and the
 * route is then read back from the map's polylines and markers. clearLocation removes the property
 * after every test.
 */
package com.veldeVan.liRen.homepage.navigation;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    private NavigationActivity activity;

    @After
    public void clearLocation() {
        // System properties are shared across the whole JVM, so without this the next test would
        // start with the previous fix.
        System.clearProperty("liRen.location");
    }

    private View open(String location, int button) {
        // With null the property stays unset. An empty string is still set, and the failed-fix
        // test relies on that.
        if (location != null) {
            System.setProperty("liRen.location", location);
        }
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        return activity.findViewById(button);
    }

    private AMap map() {
        return ((MapView) activity.findViewById(R.id.activity_navigation_outside_mapView)).getMap();
    }

    /**
     * The route's last point must match these coordinates within 1e-9, whichever mode produced it.
     */
    private void assertEndsAtHospital(List<LatLng> points) {
        LatLng end = points.get(points.size() - 1);
        assertEquals(28.185438, end.getLatitude(), 1e-9);
        assertEquals(113.006202, end.getLongitude(), 1e-9);
    }

    @Test
    public void driveAndBusRoutesAreDrawnFromTheFix() throws Exception {
        View drive = open("28.2282,112.9388", R.id.activity_navigation_outside_drive);
        Await.until(drive::isEnabled);
        drive.performClick();
        // The button is disabled as soon as it is pressed, before the route arrives.
        assertFalse(drive.isEnabled());
        Await.until(drive::isEnabled);
        List<LatLng> points = map().getPolylines().get(0).getPoints();
        // The first point of the drive polyline is the supplied fix.
        assertEquals(28.2282, points.get(0).getLatitude(), 1e-9);
        assertEndsAtHospital(points);
        assertNotNull(map().getMyLocation());

        View bus = activity.findViewById(R.id.activity_navigation_outside_bus);
        bus.performClick();
        assertFalse(bus.isEnabled());
        Await.until(bus::isEnabled);
        List<MarkerOptions> markers = map().getMarkers();
        // The bus route is expected to give four markers, and the one at index 1 carries a stop
        // title and a line snippet.
        assertEquals(4, markers.size());
        assertEquals("途经站1", markers.get(1).getTitle());
        assertEquals("长沙1路", markers.get(1).getSnippet());
        // Only the bus route's polyline remains, so drawing a new route replaces the previous one.
        assertEquals(1, map().getPolylines().size());
        assertEndsAtHospital(map().getPolylines().get(0).getPoints());
    }

    @Test
    public void aFailedFixLeavesTheButtonsDisabled() throws Exception {
        View walk = open("", R.id.activity_navigation_outside_walk);
        Await.until(() -> "定位失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(walk.isEnabled());
        assertNull(map().getMyLocation());
    }

    @Test
    public void aWalkTooFarFailsAndEnablesTheButtonsAgain() throws Exception {
        // With this fix, walk planning fails with a toast, the buttons are enabled again, and no
        // polyline is drawn.
        View walk = open("39.9042,116.4074", R.id.activity_navigation_outside_walk);
        Await.until(walk::isEnabled);
        walk.performClick();
        Await.until(() -> "路线规划失败".equals(ShadowToast.getTextOfLatestToast()));
        Await.until(walk::isEnabled);
        assertEquals(0, map().getPolylines().size());
    }

    @Test
    public void aBusTripShortEnoughToWalkEnablesTheButtonsAgain() throws Exception {
        // With a fix this close to the endpoint, the bus request ends without any markers and
        // still enables the button again.
        View bus = open("28.1880,113.0062", R.id.activity_navigation_outside_bus);
        Await.until(bus::isEnabled);
        bus.performClick();
        assertFalse(bus.isEnabled());
        Await.until(bus::isEnabled);
        assertEquals(0, map().getMarkers().size());
    }
}
