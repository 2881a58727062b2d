/*
 * Opens ResetPasswordActivity with a registered user's id in SetPasswordActivity.EXTRA_USER_ID and
 * checks its action-bar title. After the same new password is entered twice and submitted, the
 * activity finishes. The stub must then accept a login with the new password and reject one with
 * the old password.
 */
package com.veldeVan.liRen.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.ApiService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void theNewPasswordReplacesTheOldOne() throws Exception {
        String id = Steps.register("13500000002", "old");
        // The intent is built by hand with the same extra that FindBackAccountActivity puts on the
        // intent it starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                .putExtra(SetPasswordActivity.EXTRA_USER_ID, id);
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        assertEquals("密码重置", ((TextView) activity.findViewById(R.id.actionBar_midTv)).getText().toString());
        ((EditText) activity.findViewById(R.id.activity_setup_password_pwd)).setText("new");
        ((EditText) activity.findViewById(R.id.activity_setup_password_pwdConfirm)).setText("new");
        click(activity.findViewById(R.id.activity_setup_password_nextStep));
        // The password update is asynchronous, and the activity finishing marks it done.
        Await.until(activity::isFinishing);
        ApiService.UserApi api = ApiClient.userService();
        // The logins block on the stub's reply, so no waiting is needed; the body's status is 200
        // for the accepted login and 400 for the rejected one.
        assertEquals(200, api.login("13500000002", "new").blockingFirst().getStatus());
        assertEquals(400, api.login("13500000002", "old").blockingFirst().getStatus());
    }
}
