/*
 * Runs NotificationService directly. addNotification and deleteNotification each start the service
 * with an intent, and handleNext passes that intent to onHandleIntent on the test thread. The
 * shadow alarm manager then shows what was scheduled or cancelled. NotificationReceiver turns a
 * fired alarm into a notification whose id is the reminder's id. Each add or delete must be
 * followed by handleNext, because nothing is scheduled until its intent is handled.
 */
package com.veldeVan.liRen.homepage.more.function.service;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.veldeVan.liRen.homepage.more.function.pojo.NotificationInfo;
import com.veldeVan.liRen.homepage.more.function.receiver.NotificationReceiver;
import com.veldeVan.liRen.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    /** Lets the service handle the intent that the last call started. */
    private static void handleNext(Application app) {
        // getNextStartedService removes the intent it returns, so consecutive calls handle the
        // started intents one by one in order.
        Intent started = shadowOf(app).getNextStartedService();
        // onHandleIntent is called directly instead of through the service lifecycle, so the work
        // finishes before the next line.
        Robolectric.buildIntentService(NotificationService.class, started).get().onHandleIntent(started);
    }

    @Test
    public void aReminderSetsAnAlarmWhoseNotificationOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        long at = 1_800_000_042_500L;   // 42.5 s past a minute
        NotificationService.addNotification(app, new NotificationInfo(7, at, "带上病历"));
        handleNext(app);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Only the seconds field is zeroed. 1_800_000_042_500 becomes 1_800_000_000_500, so the
        // 500 ms remain.
        assertEquals(at - 42_000, alarm.triggerAtTime);   // the seconds are cleared

        // The intent saved in the alarm's PendingIntent is handed to the receiver as if the alarm
        // had fired.
        new NotificationReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by 7, the id given to the NotificationInfo.
        Notification shown = shadowOf(manager).getNotification(7);
        assertEquals("就诊预约提醒", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(LaunchActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void eachReminderKeepsItsOwnAlarmAndADeleteCancelsOnlyItsOwn() {
        Application app = RuntimeEnvironment.getApplication();
        long at = 1_800_000_000_000L;   // whole minutes
        NotificationInfo first = new NotificationInfo(1, at, "空腹");
        NotificationService.addNotification(app, first);
        handleNext(app);
        // The second reminder is four days later (4 × 86_400_000 ms). Two scheduled alarms show it
        // did not replace the first.
        NotificationService.addNotification(app, new NotificationInfo(2, at + 4 * 86_400_000L, "带上病历"));
        handleNext(app);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(2, alarms.getScheduledAlarms().size());

        NotificationService.deleteNotification(app, first);
        handleNext(app);
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The alarm that remains has the second reminder's time, so the delete cancelled only the
        // first reminder's alarm.
        assertEquals(at + 4 * 86_400_000L, alarms.getNextScheduledAlarm().triggerAtTime);
    }
}
