/*
 * Walks the patient screens against the stub backend. The first test registers a user and sees the
 * empty-state view. It then goes from the choose screen to the add screen and adds a patient,
 * reopens the choose screen, and edits the listed patient's phone through EditPhoneNumberActivity.
 * Finally it toggles the default flag and deletes the patient, checking each step by a toast, a
 * result code or a direct API read. The second test makes the add and phone-edit submissions
 * inside Offline.during and expects the network error toast for each. Later screens are built from
 * Intents captured with next, so each receives what the screen before it sent.
 */
package com.veldeVan.liRen.homepage.appt;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.homepage.Offline;
import com.veldeVan.liRen.homepage.appt.pojo.PatientInfo;
import com.veldeVan.liRen.login.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.veldeVan.liRen.Started.next;
import static com.veldeVan.liRen.Started.nextName;
import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PatientsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    private static List<PatientInfo> patients(String user) {
        // Reads the patient list straight from the backend, without the screens, to confirm what
        // they saved.
        return ApiClient.patientService().getPatients(user).blockingFirst().getData();
    }

    @Test
    public void aPatientIsAddedListedGivenANewPhoneAndDeleted() throws Exception {
        String user = Steps.register("13300000031", "pw");
        AppPreferences.setUserId(user);

        ChoosePatientActivity choose = Robolectric.buildActivity(ChoosePatientActivity.class).setup().get();
        // The no-patient view showing means the list request has come back with nothing for this
        // user.
        Await.until(() -> choose.findViewById(R.id.activity_choose_patient_noPatient).getVisibility() == View.VISIBLE);
        click(choose.findViewById(R.id.activity_choose_patient_actionBar).findViewById(R.id.actionBar_rightTv));
        assertEquals(AddPatientActivity.class.getName(), nextName(choose));

        // The add screen is built without an Intent, instead of from the one the button started.
        AddPatientActivity add = Robolectric.buildActivity(AddPatientActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.activity_edit_patient_name)).setText("王五");
        ((EditText) add.findViewById(R.id.activity_edit_patient_citizenIdNumber)).setText("430102199001013333");
        ((EditText) add.findViewById(R.id.activity_edit_patient_phoneNumber)).setText("13300000031");
        click(add.findViewById(R.id.activity_edit_patient_submit));
        Await.until(add::isFinishing);
        // The add screen finishes and reports RESULT_OK once the patient is saved.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // A fresh choose screen loads the list again and shows the added patient as its single
        // row.
        ChoosePatientActivity again = Robolectric.buildActivity(ChoosePatientActivity.class).setup().get();
        RecyclerView rows = again.findViewById(R.id.activity_choose_patient_recyclerView);
        Await.until(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0).findViewById(R.id.editPatientInfo));
        // The edit screen gets the Intent started by that row's edit button.
        EditPatientActivity edit = Robolectric.buildActivity(EditPatientActivity.class, next(again)).setup().get();

        // Clicking the phone field opens a separate phone editor screen.
        click(edit.findViewById(R.id.activity_edit_patient_phoneNumber));
        EditPhoneNumberActivity phone = Robolectric.buildActivity(EditPhoneNumberActivity.class, next(edit)).setup().get();
        ((EditText) phone.findViewById(R.id.activity_edit_phoneNumber_phoneNumber)).setText("13311112222");
        click(phone.findViewById(R.id.activity_edit_phoneNumber_actionBar).findViewById(R.id.actionBar_rightTv));
        Await.until(() -> shadowOf(phone).getResultCode() == Activity.RESULT_OK);
        // The new number is confirmed in the backend, not only on screen.
        assertEquals("13311112222", patients(user).get(0).getPhoneNumber());

        click(edit.findViewById(R.id.activity_edit_patient_setDefault));
        Await.until(() -> "已取消默认就诊人".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The right action-bar button on the edit screen deletes the patient.
        click(edit.findViewById(R.id.activity_edit_patient_actionBar).findViewById(R.id.actionBar_rightTv));
        Await.until(edit::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After the deletion, the list request is expected to answer with status 300 and no longer
        // with a list.
        assertEquals(300, ApiClient.patientService().getPatients(user).blockingFirst().getStatus());
    }

    @Test
    public void offlineTheNewPatientAndTheNewPhoneNumberShowTheNetworkError() throws Exception {
        // The message is read from resources before going offline.
        String error = RuntimeEnvironment.getApplication().getString(R.string.toast_network_error);
        Offline.during(() -> {
            AddPatientActivity add = Robolectric.buildActivity(AddPatientActivity.class).setup().get();
            ((EditText) add.findViewById(R.id.activity_edit_patient_name)).setText("赵六");
            // Only the name is filled in, and the expected toast is still the network error.
            click(add.findViewById(R.id.activity_edit_patient_submit));
            Await.until(() -> error.equals(ShadowToast.getTextOfLatestToast()));

            // Resetting drops the first toast, so the next wait cannot pass on it.
            ShadowToast.reset();
            // An empty PatientInfo under the DATA_PATIENT extra is the patient this phone editor
            // opens with.
            EditPhoneNumberActivity phone = Robolectric.buildActivity(EditPhoneNumberActivity.class,
                    new Intent().putExtra("DATA_PATIENT", new PatientInfo())).setup().get();
            ((EditText) phone.findViewById(R.id.activity_edit_phoneNumber_phoneNumber)).setText("13311113333");
            click(phone.findViewById(R.id.activity_edit_phoneNumber_actionBar).findViewById(R.id.actionBar_rightTv));
            Await.until(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        });
    }
}
