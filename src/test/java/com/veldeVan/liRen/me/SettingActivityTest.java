/*
 * Walks every row of SettingActivity in one run, with a stored user and stored due and pregnancy
 * dates. The navigation rows start their activities or the update service. Cache clearing and
 * logout each need a dialog confirmation. Resetting the due date clears both dates and restarts
 * the app from LaunchActivity in a fresh task. The rows are used in this order because logout
 * hides the password row and the reset finishes the screen.
 */
package com.veldeVan.liRen.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.launch.LaunchActivity;
import com.veldeVan.liRen.launch.service.UpdateService;
import com.veldeVan.liRen.login.ResetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.veldeVan.liRen.Started.next;
import static com.veldeVan.liRen.Started.nextName;
import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Presses the positive button of the most recent dialog, so it must follow the click that
     * opened that dialog.
     */
    private static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void eachRowDoesItsJobAndResettingTheDueDateRestartsTheApp() throws Exception {
        AppPreferences.setUserId("9001");
        // 86,400,000 ms is one day, so the due date lies 100 days ahead and the pregnancy began
        // 182 days ago, which gives the screen real dates to reset.
        AppPreferences.setDueDateMillis(System.currentTimeMillis() + 86_400_000L * 100);
        AppPreferences.setPregnantMillis(System.currentTimeMillis() - 86_400_000L * 182);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        click(settings.findViewById(R.id.changePassword));
        assertEquals(ResetPasswordActivity.class.getName(), nextName(settings));
        click(settings.findViewById(R.id.feedback));
        assertEquals(FeedbackActivity.class.getName(), nextName(settings));
        click(settings.findViewById(R.id.aboutThis));
        assertEquals(AboutThisActivity.class.getName(), nextName(settings));
        click(settings.findViewById(R.id.checkUpdate));
        // Checking for updates starts a service, not an activity, so the service queue is read
        // here.
        assertEquals(UpdateService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
        click(settings.findViewById(R.id.clearCache));
        // Only the confirmation of the clear-cache dialog is exercised; no effect of the clearing
        // is checked.
        confirm();

        click(settings.findViewById(R.id.logout));
        confirm();
        // After logout the stored id reads as an empty string, and the password row is hidden
        // because it needs a login.
        assertEquals("", AppPreferences.getUserId());
        assertEquals(View.GONE, settings.findViewById(R.id.changePassword).getVisibility());

        click(settings.findViewById(R.id.resetDueDate));
        confirm();
        // After the reset, both dates read -1.
        assertEquals(-1, AppPreferences.getDueDateMillis());
        assertEquals(-1, AppPreferences.getPregnantMillis());
        Intent restart = next(settings);
        assertEquals(LaunchActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the relaunch discard the existing back stack, and the
        // settings screen also finishes itself.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
    }
}
