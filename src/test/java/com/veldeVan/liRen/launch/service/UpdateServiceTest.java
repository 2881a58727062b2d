/*
 * Runs UpdateService against the stub's release data, changing the installed versionCode in each
 * test. check starts the service the way the app does, takes the recorded intent, and drives the
 * real service's create and start command with it. When the installed code equals the server's,
 * the service stops itself after an up-to-date toast and shows no dialog. When the installed code
 * is lower, a dialog appears whose positive button opens the download link and stops the service.
 * A start with a null intent still runs the check.
 */
package com.veldeVan.liRen.launch.service;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.me.AboutThisActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stub's latest Android release has versionCode 2 (seed_profile.json, listed after an iOS
 * release with 3); the manifest installs versionCode 1.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    /**
     * Under Robolectric, UpdateService.start only records a service intent, so the service is
     * built from that intent and its start command is run by hand with flags 0 and start id 1.
     */
    private static UpdateService check(Activity activity, boolean enableToast) {
        UpdateService.start(activity, enableToast);
        Intent intent = shadowOf(activity).getNextStartedService();
        return Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void anInstalledAndroidReleaseAsNewAsTheServersIsUpToDate() throws Exception {
        Activity activity = Robolectric.buildActivity(AboutThisActivity.class).setup().get();
        // Raising the package's versionCode to 2 makes it equal to the server's Android release,
        // so the up-to-date branch is taken; a check that compared against the iOS entry's 3 would
        // find a newer release and fail here.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        UpdateService service = check(activity, true);
        // The check finishes off the main thread, so the test polls until the service has stopped
        // itself before it reads the toast.
        Await.until(() -> shadowOf(service).isStoppedBySelf());
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewerReleaseOffersTheDownload() throws Exception {
        Activity activity = Robolectric.buildActivity(AboutThisActivity.class).setup().get();
        // Toasts are turned off here, and the dialog still appears because the installed code 1 is
        // below the server's 2.
        UpdateService service = check(activity, false);
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("版本: 1.1", ((TextView) dialog.findViewById(R.id.dialog_update_title)).getText().toString());
        // The force-update marker stays hidden, so this release is offered as an optional update.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_update_forceUpdate).getVisibility());

        dialog.findViewById(R.id.dialog_update_pos).performClick();
        // The browse intent is started from the application context rather than the activity, so
        // it is read from the application's shadow.
        Intent browse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://download.example/liren/liren-1.1.apk", browse.getDataString());
        // The service has already stopped itself by the time the click returns, so no waiting is
        // needed here.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aServiceRestartedWithoutAnIntentChecksAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
        // Calling onStartCommand directly with a null intent covers a start that delivers no
        // intent; the service must still run the check and stop itself.
        service.onStartCommand(null, Service.START_FLAG_RETRY, 1);
        Await.until(() -> shadowOf(service).isStoppedBySelf());
    }
}
