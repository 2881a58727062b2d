/*
 * Walks through the doctor profile for doctor "1" as a logged-in user who has one patient. The
 * test checks the loaded name, favourites the doctor, and books through quick booking and through
 * a slot on the visit tab. Both booking paths must start ConfirmApptActivity. The order matters:
 * the user and patient are created before the activity is built, so the booking can pick that
 * patient as the default.
 */
package com.veldeVan.liRen.homepage.doctor;

import android.app.Application;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.homepage.appt.ConfirmApptActivity;
import com.veldeVan.liRen.homepage.appt.pojo.PatientInfo;
import com.veldeVan.liRen.login.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import static com.veldeVan.liRen.Started.next;
import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DoctorActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void showsTheDoctorFavouritesThemAndBooksWithTheDefaultPatient() throws Exception {
        // The registered id becomes the current user, and the patient added below is the one
        // booking should pick.
        String user = Steps.register("13300000011", "pw");
        AppPreferences.setUserId(user);
        ApiClient.patientService().addPatient(user, "张三", "430102199001011111", "13300000011", 1).blockingFirst();
        Application app = RuntimeEnvironment.getApplication();
        // start only records an intent; the builder takes it from the application's shadow.
        DoctorActivity.start(app, "1");
        DoctorActivity doctor = Robolectric.buildActivity(DoctorActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The cover disappears once the profile has loaded, so the name is checked only after
        // that.
        Await.until(() -> doctor.findViewById(R.id.activity_doctor_profile_cover).getVisibility() == View.GONE);
        assertEquals("王丽华", ((TextView) doctor.findViewById(R.id.activity_doctor_profile_name)).getText().toString());

        click(doctor.findViewById(R.id.activity_doctor_profile_isFavorite));
        // The favourite result arrives asynchronously. String.valueOf turns a missing toast into
        // "null" so the comparison never throws.
        Await.until(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // quick booking takes the first slot
        click(doctor.findViewById(R.id.activity_doctor_profile_fast_appt));
        // Quick booking goes straight to ConfirmApptActivity, with DATA_PATIENT holding the
        // patient "张三" added above.
        Intent confirm = next(doctor);
        assertEquals(ConfirmApptActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("张三", ((PatientInfo) confirm.getSerializableExtra("DATA_PATIENT")).getName());

        // the visit tab books a chosen slot the same way
        ((ViewPager) doctor.findViewById(R.id.activity_doctor_profile_viewPager)).setCurrentItem(1);
        // Page 1 of the pager holds the visit list, which has two slot rows from the stub data.
        RecyclerView visits = doctor.findViewById(R.id.fragment_doctor_profile_appt_recyclerView);
        Await.until(() -> visits.getChildCount() == 2);
        // Tapping postAppt on row 1 must lead to the same confirmation screen.
        click(visits.getChildAt(1).findViewById(R.id.postAppt));
        assertEquals(ConfirmApptActivity.class.getName(), next(doctor).getComponent().getClassName());
    }
}
