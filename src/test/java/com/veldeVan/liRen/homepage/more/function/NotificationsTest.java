/*
 * Covers the reminder screens end to end against the stub backend. Adding a reminder needs both a
 * date and a time. A saved reminder starts NotificationService, then appears in the list, opens
 * for editing, is changed and is deleted. pickDate drives the date picker the same way for any
 * BaseNotificationActivity screen. Results are checked through toasts, finishing activities and
 * direct reminderService calls.
 */
package com.veldeVan.liRen.homepage.more.function;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.homepage.more.function.service.NotificationService;
import com.veldeVan.liRen.login.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static com.veldeVan.liRen.Started.next;
import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    /** Picks tomorrow in the date picker the date row opens. */
    private static void pickDate(BaseNotificationActivity screen) {
        click(screen.findViewById(R.id.date));
        // Tomorrow keeps the reminder in the future. Calendar.add rolls the month and year over at
        // their ends, and the picker takes the zero-based month exactly as Calendar gives it.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DATE));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aReminderNeedsBothADateAndATime() {
        AddNotificationActivity add = Robolectric.buildActivity(AddNotificationActivity.class).setup().get();
        click(add.findViewById(R.id.save));
        assertEquals("请选择提醒日期与时间", ShadowToast.getTextOfLatestToast());
        pickDate(add);
        // Clearing the recorded toasts shows that the second toast is new, raised with only a date
        // chosen, rather than the first one left over.
        ShadowToast.reset();
        click(add.findViewById(R.id.save));
        assertEquals("请选择提醒日期与时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReminderIsAddedListedChangedAndDeleted() throws Exception {
        // A registered user is needed because the list and the later checks read reminders for
        // this user id from the backend.
        String user = Steps.register("13300000041", "pw");
        AppPreferences.setUserId(user);
        AddNotificationActivity add = Robolectric.buildActivity(AddNotificationActivity.class).setup().get();
        pickDate(add);
        click(add.findViewById(R.id.hourAndMinute));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) add.findViewById(R.id.note)).setText("带上病历");
        click(add.findViewById(R.id.save));
        // The screen finishes once saving is done, and only then is it checked that
        // NotificationService was started.
        Await.until(add::isFinishing);
        assertEquals(NotificationService.class.getName(), shadowOf(add).getNextStartedService().getComponent().getClassName());

        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv);
        // The list loads from the backend, and exactly one row is expected because the user is
        // new.
        Await.until(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0));
        // The row click starts the edit screen. next(list) takes that intent, so the edit screen
        // gets the same extras a real tap would pass.
        EditNotificationActivity edit = Robolectric.buildActivity(EditNotificationActivity.class, next(list)).setup().get();
        assertEquals("带上病历", ((EditText) edit.findViewById(R.id.note)).getText().toString());
        ((EditText) edit.findViewById(R.id.note)).setText("带病历和身份证");
        click(edit.findViewById(R.id.save));
        Await.until(edit::isFinishing);
        // The change is verified on the backend by reading this user's first reminder.
        assertEquals("带病历和身份证", ApiClient.reminderService().getReminders(user).blockingFirst().getData().get(0).getNote());

        // A second edit screen is built from the same intent because the first one is already
        // finishing.
        EditNotificationActivity delete = Robolectric.buildActivity(EditNotificationActivity.class, edit.getIntent()).setup().get();
        // The delete view sits in the ab action bar. The confirmation dialog's positive button
        // then carries out the delete.
        click(delete.findViewById(R.id.ab).findViewById(R.id.actionBar_rightTv));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Await.until(delete::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(199, ApiClient.reminderService().getReminders(user).blockingFirst().getStatus());
    }
}
