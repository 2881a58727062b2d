/*
 * Checks the favourite box on the package list. Logged in, ticking the first package's box saves
 * it, the tick survives a rebind of the list and is still there on a freshly opened screen. Logged
 * out, a tap opens login and the box stays unticked. firstBox waits for the three packages the
 * stub backend returns and picks the first row's box.
 */
package com.veldeVan.liRen.service;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.me.Users;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PackageActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    /**
     * Waits for all three rows so that the box read belongs to a loaded row.
     */
    private static CheckBox firstBox(PackageActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.rv);
        Await.until(() -> list.getChildCount() == 3);
        return list.getChildAt(0).findViewById(R.id.isFav);
    }

    @Test
    public void listsThePackagesAndFavouritesOne() throws Exception {
        AppPreferences.setUserId(Users.register("周九", "430102199001010004", "31"));
        PackageActivity activity = Robolectric.buildActivity(PackageActivity.class).setup().get();
        CheckBox box = firstBox(activity);
        box.performClick();
        // The success toast shows that the favourite was accepted before the box state is checked.
        Await.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(box.isChecked());
        RecyclerView list = activity.findViewById(R.id.rv);
        list.getAdapter().notifyDataSetChanged();   // a rebind (scroll, refresh) keeps the new state
        // Running the main looper lets the rebind actually happen before the box is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.isFav)).isChecked());

        // A second screen loads the list again, so a ticked box there shows that the favourite was
        // stored and not just drawn.
        PackageActivity again = Robolectric.buildActivity(PackageActivity.class).setup().get();
        assertTrue(firstBox(again).isChecked());
    }

    @Test
    public void loggedOutTheBoxOpensLoginAndStaysUnchecked() throws Exception {
        // No user is stored, so the tap must lead to login.
        AppPreferences.clearUserId();
        PackageActivity activity = Robolectric.buildActivity(PackageActivity.class).setup().get();
        CheckBox box = firstBox(activity);
        box.performClick();
        // The box is read straight after the click, so it must not flip at all.
        assertFalse(box.isChecked());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
