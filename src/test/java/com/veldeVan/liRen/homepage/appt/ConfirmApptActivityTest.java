/*
 * Tests ConfirmApptActivity for a doctor's first visit slot, fetched from the stub backend and
 * handed over through the Intent that start builds. With no patient, submitting shows a toast and
 * starts nothing. With a newly registered user who has added a patient, submitting starts the
 * result screen and finishes the confirmation screen. The result shows appointment number 1 and
 * the patient's name, and its reminder button opens NotificationActivity.
 */
package com.veldeVan.liRen.homepage.appt;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.common.pojo.DoctorInfo;
import com.veldeVan.liRen.homepage.appt.pojo.PatientInfo;
import com.veldeVan.liRen.homepage.more.function.NotificationActivity;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfirmApptActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    /** The confirmation screen for doctor 2's first slot and the patient (or none). */
    private static ConfirmApptActivity confirm(String user, PatientInfo patient) {
        Application app = RuntimeEnvironment.getApplication();
        // The doctor is fetched for the given user under doctor id "2", and its first visit info
        // becomes the slot being booked.
        DoctorInfo doctor = ApiClient.doctorService().getDoctor(user, "2").blockingFirst().getData();
        ConfirmApptActivity.start(app, doctor, doctor.getVisitInfos().get(0), patient);
        return Robolectric.buildActivity(ConfirmApptActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void refusesToBookWithoutAPatient() {
        // An empty user id and a null patient: the screen must refuse to book.
        ConfirmApptActivity confirm = confirm("", null);
        click(confirm.findViewById(R.id.activity_confirm_appt_submit));
        assertEquals("请选取就诊人", ShadowToast.getTextOfLatestToast());
        // A null here means the submit click started no activity.
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void booksTheSlotAndTheResultLeadsToTheReminders() throws Exception {
        String user = Steps.register("13300000021", "pw");
        AppPreferences.setUserId(user);
        // The patient is added through the API before the screen opens, then read back, so the
        // PatientInfo passed is the one the backend stores.
        ApiClient.patientService().addPatient(user, "李四", "430102199001012222", "13300000021", 1).blockingFirst();
        PatientInfo patient = ApiClient.patientService().getPatients(user).blockingFirst().getData().get(0);

        ConfirmApptActivity confirm = confirm(user, patient);
        click(confirm.findViewById(R.id.activity_confirm_appt_submit));
        // next takes the Intent that submit started, and that Intent is replayed into
        // ApptResultActivity below.
        Intent result = next(confirm);
        // Submitting also finishes the confirmation screen.
        assertTrue(confirm.isFinishing());

        ApptResultActivity shown = Robolectric.buildActivity(ApptResultActivity.class, result).setup().get();
        assertEquals("1", ((TextView) shown.findViewById(R.id.activity_appointment_result_apptNo)).getText().toString());
        assertEquals("李四", ((TextView) shown.findViewById(R.id.activity_appointment_result_patient_name)).getText().toString());
        click(shown.findViewById(R.id.activity_appt_result_addNotification));
        assertEquals(NotificationActivity.class.getName(), nextName(shown));
    }
}
