/*
 * Checks where the app goes at launch. On a first launch, LaunchActivity opens the three-page
 * LeadingActivity guide. Only the guide's last page has a click listener, and tapping it clears
 * the first-launch flag and opens MainActivity. Once AppPreferences has been marked as not first
 * launch, LaunchActivity opens MainActivity directly. Each launching screen finishes after it
 * starts the next one.
 */
package com.veldeVan.liRen.launch;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.veldeVan.liRen.Started.nextName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void theFirstLaunchShowsTheGuideWhoseLastPageOpensTheApp() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // LaunchActivity starts the next screen only after a delay on the main looper, so the
        // clock is moved on one second before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LeadingActivity.class.getName(), nextName(launch));
        assertTrue(launch.isFinishing());

        LeadingActivity guide = Robolectric.buildActivity(LeadingActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the last of the three pages, and idling the looper lets the pager lay that
        // page out before the tap loop runs.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The pages are the pager's children; only the last one answers a tap.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.hasOnClickListeners()) {
                page.performClick();
            }
        }
        // The flag is read straight after the tap with no waiting, so the listener must clear it
        // on the tap itself.
        assertFalse(AppPreferences.isFirstLaunch());
        assertEquals(MainActivity.class.getName(), nextName(guide));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterLaunchesOpenTheMainScreen() throws Exception {
        // Marking the flag before the activity is built is what selects this path; without it
        // LaunchActivity would open the guide, as in the first test.
        AppPreferences.markNotFirstLaunch();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), nextName(launch));
    }
}
