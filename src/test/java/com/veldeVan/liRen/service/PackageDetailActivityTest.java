/*
 * Runs PackageDetailActivity for package "2". The title loads from the stub backend, the favourite
 * box saves with a success toast, and the submit button starts a dial intent for the hospital
 * number taken from resources. The screen is opened through its companion start helper, and the
 * resulting intent is replayed into Robolectric.
 */
package com.veldeVan.liRen.service;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.me.Users;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.login.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PackageDetailActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void showsThePackageFavouritesItAndDialsTheHospital() throws Exception {
        AppPreferences.setUserId(Users.register("吴十", "430102199001010005", "27"));
        // Going through Companion.start passes the package id extra exactly as the app does.
        PackageDetailActivity.Companion.start(RuntimeEnvironment.getApplication(), "2");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PackageDetailActivity activity = Robolectric.buildActivity(PackageDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.packageTitle);
        Await.until(() -> "产后康复套餐".contentEquals(title.getText()));

        CheckBox fav = activity.findViewById(R.id.isFav);
        Steps.click(fav);
        Await.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(fav.isChecked());

        // Submitting opens the dialer with the number filled in rather than placing a call.
        Steps.click(activity.findViewById(R.id.activity_packageDetail_submit));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI comes from the hospital_phoneNumber string resource, so changing that
        // resource changes the number dialled.
        assertEquals("tel:" + activity.getString(R.string.hospital_phoneNumber), dial.getDataString());
    }
}
