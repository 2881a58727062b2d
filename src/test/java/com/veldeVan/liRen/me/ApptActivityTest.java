/*
 * Tests the appointment screens over the stub. The first test creates a user, a patient and one
 * appointment through ApiClient. ApptActivity must list the appointment on its first tab and leave
 * the second tab empty. A tap on the row opens ApptDetailActivity, and its add-notification and
 * cancel actions are used; cancelling finishes the detail screen with a toast. The second test
 * opens appointment 9201, which already exists on the stub, for user 9001. Its detail shows a
 * comment action instead of cancel, and one tap must start exactly one DoctorCommentActivity.
 */
package com.veldeVan.liRen.me;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.homepage.appt.pojo.PatientInfo;
import com.veldeVan.liRen.homepage.more.function.AddNotificationActivity;
import com.veldeVan.liRen.login.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.veldeVan.liRen.Started.next;
import static com.veldeVan.liRen.Started.nextName;
import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApptActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void theTabsListTheAppointmentsAndAPendingOneRemindsOrIsCancelled() throws Exception {
        String user = Steps.register("13300000051", "pw");
        AppPreferences.setUserId(user);
        ApiClient.patientService().addPatient(user, "赵六", "430102199001014444", "13300000051", 1).blockingFirst();
        // The stub returns the patient just added; its id, not the identity number, is what
        // createAppointment takes.
        PatientInfo patient = ApiClient.patientService().getPatients(user).blockingFirst().getData().get(0);
        ApiClient.patientService().createAppointment("401", patient.getId()).blockingFirst();

        ApptActivity appts = Robolectric.buildActivity(ApptActivity.class).setup().get();
        ViewPager tabs = appts.findViewById(R.id.viewPager);
        assertEquals("未就诊", tabs.getAdapter().getPageTitle(0));
        // Each tab's page is a RecyclerView child of the pager, so the page is read straight from
        // the pager.
        RecyclerView pending = (RecyclerView) tabs.getChildAt(0);
        // The list fills asynchronously; one row means the created appointment has arrived.
        Await.until(() -> pending.getChildCount() == 1);
        assertEquals(0, ((RecyclerView) tabs.getChildAt(1)).getAdapter().getItemCount());
        click(pending.getChildAt(0));
        // The intent started by the row tap is used to build the detail activity, so the detail
        // screen receives that intent's extras.
        ApptDetailActivity detail = Robolectric.buildActivity(ApptDetailActivity.class, next(appts)).setup().get();
        View cancel = detail.findViewById(R.id.activity_appt_detail_cancelAppt);
        // The cancel button becomes visible once the detail has loaded, so waiting for it puts the
        // taps after the load.
        Await.until(() -> cancel.getVisibility() == View.VISIBLE);

        click(detail.findViewById(R.id.activity_appt_detail_addNotification));
        assertEquals(AddNotificationActivity.class.getName(), nextName(detail));
        // Cancelling calls the backend asynchronously, so the test waits for the detail screen to
        // finish before it reads the toast.
        click(cancel);
        Await.until(detail::isFinishing);
        assertEquals("已取消预约", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVisitedAppointmentOffersRatingTheDoctor() throws Exception {
        AppPreferences.setUserId("9001");
        // start is given the application context, so the intent is taken from the application's
        // shadow.
        ApptDetailActivity.start(RuntimeEnvironment.getApplication(), "9201");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ApptDetailActivity detail = Robolectric.buildActivity(ApptDetailActivity.class, opened).setup().get();
        View comment = detail.findViewById(R.id.activity_appt_detail_comment);
        Await.until(() -> comment.getVisibility() == View.VISIBLE);
        // For this appointment the cancel action stays hidden while the comment action shows.
        assertEquals(View.GONE, detail.findViewById(R.id.activity_appt_detail_cancelAppt).getVisibility());
        click(comment);
        assertEquals(DoctorCommentActivity.class.getName(), nextName(detail));
        assertNull(shadowOf(detail).getNextStartedActivity());   // one tap, one screen
    }
}
