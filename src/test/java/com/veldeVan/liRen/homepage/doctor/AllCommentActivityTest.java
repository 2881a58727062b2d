/*
 * Tests the screen that lists every comment on doctor "5". It first shows its empty view. After a
 * comment is posted through the API, a manual refresh must show exactly one row and hide the empty
 * view. The second test loads while Offline and only requires the refresh spinner to stop, so a
 * later pull can retry. Each activity is built from the intent that AllCommentActivity.start
 * recorded, so the screen reads the same extras that start sets.
 */
package com.veldeVan.liRen.homepage.doctor;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.homepage.Offline;
import com.veldeVan.liRen.me.Users;
import com.veldeVan.liRen.api.ApiClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllCommentActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void noCommentsShowTheEmptyViewAndAPullFetchesNewOnes() throws Exception {
        // start only records an intent on the application. The shadow's next started activity
        // hands that intent to the builder.
        AllCommentActivity.start(RuntimeEnvironment.getApplication(), "5");
        AllCommentActivity activity = Robolectric.buildActivity(AllCommentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View noData = activity.findViewById(R.id.activity_refreshable_list_noData);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.activity_refreshable_list_darwer);
        // The empty view is checked only after the first load has ended.
        Await.until(() -> !swipe.isRefreshing());
        assertEquals(View.VISIBLE, noData.getVisibility());

        String user = Users.register("冯二", "430102199001010007", "40");
        // blockingFirst waits for the evaluation to be stored, so the refresh below is sure to see
        // it.
        ApiClient.userService().evaluateAppt(user, "5", "医生很专业", "appt-all-1", 5f).blockingFirst();
        // Calling onRefresh directly triggers the same reload that a pull would.
        activity.onRefresh();
        RecyclerView list = activity.findViewById(R.id.activity_refreshable_list_list);
        // One row: the single comment posted above.
        Await.until(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, noData.getVisibility());
    }

    @Test
    public void aFailedLoadStopsTheSpinnerSoAPullCanRetry() throws Exception {
        Offline.during(() -> {
            AllCommentActivity.start(RuntimeEnvironment.getApplication(), "5");
            AllCommentActivity activity = Robolectric.buildActivity(AllCommentActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            SwipeRefreshLayout swipe = activity.findViewById(R.id.activity_refreshable_list_darwer);
            // This wait is the whole check. While offline, isRefreshing must still turn false.
            Await.until(() -> !swipe.isRefreshing());
        });
    }
}
