/*
 * Starts SpecialActivity against the stub backend, waits for its list to show two rows, and taps
 * each row's container. Each tap must start WebViewActivity with the article URL, with the top
 * flag set to true for the first row and false for the second. The backend is started once for the
 * class before any activity is built, because the list loads its rows from it.
 */
package com.veldeVan.liRen.homepage.special;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.common.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpecialActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void opensEachFeaturedTechniqueWithItsTopFlag() throws Exception {
        SpecialActivity activity = Robolectric.buildActivity(SpecialActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        // The rows arrive asynchronously, so the test polls until both are laid out before it
        // calls getChildAt.
        Await.until(() -> list.getChildCount() == 2);

        list.getChildAt(0).findViewById(R.id.container).performClick();
        Intent top = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), top.getComponent().getClassName());
        assertEquals("http://articles.example/article/13.html", top.getStringExtra("DATA_URL"));
        assertTrue(top.getBooleanExtra("DATA_IS_TOP", false));

        list.getChildAt(1).findViewById(R.id.container).performClick();
        // The default passed here is true, so this passes only if the second row's intent really
        // sets the extra to false rather than leaving it out.
        assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra("DATA_IS_TOP", true));
    }
}
