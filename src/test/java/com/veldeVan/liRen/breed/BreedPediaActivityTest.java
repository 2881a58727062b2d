/*
 * Drives BreedPediaActivity under Robolectric against a stub backend that is started once for the
 * class. One test checks that the tab strip holds four categories with fixed first and last
 * labels, and that the first page's list receives one row. The other test recreates the activity
 * twice, refreshes the fragment restored from saved state, waits for its list to fill, and then
 * tears the lifecycle down. Both tests clear the user id first, so every request is made with an
 * empty user id.
 */
package com.veldeVan.liRen.breed;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.common.PediaFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BreedPediaActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void showsTheFourPregnancyCategories() throws Exception {
        AppPreferences.setUserId("");
        BreedPediaActivity activity = Robolectric.buildActivity(BreedPediaActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("备孕", tabs.getTabAt(0).getText().toString());
        assertEquals("育儿", tabs.getTabAt(3).getText().toString());

        // The list is looked up inside the pager's first child, which is the first category's
        // page, so the wait covers only that page.
        RecyclerView list = ((ViewGroup) activity.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.rv);
        // The row arrives from the stub backend after setup, so the count is waited for rather
        // than asserted at once.
        Await.until(() -> list.getChildCount() == 1);
    }

    @Test
    public void aCategoryRestoredAfterRotationRefreshesAndCloses() throws Exception {
        AppPreferences.setUserId("");
        ActivityController<BreedPediaActivity> controller = Robolectric.buildActivity(BreedPediaActivity.class).setup();
        controller.recreate().recreate();   // the second closes a category restored from saved state
        // The first fragment in the manager is the one recreated from saved state, and it is the
        // one refreshed below.
        PediaFragment restored = (PediaFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = restored.getView().findViewById(R.id.rv);
        restored.onRefresh();
        Await.until(() -> list.getChildCount() == 1);
        // Running pause, stop and destroy after the refresh also exercises the restored fragment's
        // teardown.
        controller.pause().stop().destroy();
    }
}
