/*
 * Tests the dynamic screen. With an empty user id, the content loads, the cover hides, and the
 * two-page pager follows the two tab controls. With the id "an-expired-login", the load ends in a
 * re-login toast and a LoginActivity start, and the cover stays visible. Afterwards, resetting the
 * id and tapping the test_data control reloads the content and hides the cover.
 */
package com.veldeVan.liRen.homepage.dynamic;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DynamicActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void showsActivitiesAndNewsOnTwoPages() throws Exception {
        // The loads succeed with the empty id; the second test's non-empty id makes them fail.
        AppPreferences.setUserId("");
        DynamicActivity activity = Robolectric.buildActivity(DynamicActivity.class).setup().get();
        Await.until(() -> activity.findViewById(R.id.cover).getVisibility() == View.GONE);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());

        // The dynamic tab selects page 1. The looper is idled so the work posted by the click runs
        // before the assertion.
        activity.findViewById(R.id.activity_dynamic_dynamic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // The activity tab selects page 0 again.
        activity.findViewById(R.id.activity_dynamic_activity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aFailedLoadKeepsTheCoverAndRefreshRetries() throws Exception {
        AppPreferences.setUserId("an-expired-login");
        DynamicActivity activity = Robolectric.buildActivity(DynamicActivity.class).setup().get();
        // The failure is reported asynchronously through this toast.
        Await.until(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cover).getVisibility());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The id is reset first, so the retry started by the tap can succeed and hide the cover.
        AppPreferences.setUserId("");
        activity.findViewById(R.id.activity_dynamic_test_data).performClick();
        Await.until(() -> activity.findViewById(R.id.cover).getVisibility() == View.GONE);
    }
}
