/*
 * Tests LoginActivity against the stub. The clear buttons empty their fields, and the
 * forgot-password and register links start their screens. A correct phone and password finish the
 * activity and store the id returned at registration. A wrong password shows an error toast,
 * leaves the stored id empty and keeps the screen open. Each test registers its own phone number,
 * so both can share the one stub backend without clashing.
 */
package com.veldeVan.liRen.login;

import android.widget.EditText;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.AppPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void logsInWithThePhoneAndPasswordAndStoresTheUserId() throws Exception {
        String id = Steps.register("13700000001", "secret1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.activity_login_phoneNumber);
        EditText password = activity.findViewById(R.id.activity_login_password);
        // Any text will do here; the point is that the clear button empties the field.
        phone.setText("1");
        click(activity.findViewById(R.id.activity_login_phoneNumber_clear));
        assertEquals("", phone.getText().toString());
        click(activity.findViewById(R.id.activity_login_forgetPassword));
        // The link taps start their activities synchronously, so the started intent is read
        // without waiting.
        assertEquals(FindBackAccountActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.activity_login_register));
        assertEquals(RegisterNewUserActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        phone.setText("13700000001");
        password.setText("secret1");
        click(activity.findViewById(R.id.activity_login_loginButton));
        // Login runs asynchronously over the stub, and the activity finishing is the signal that
        // it succeeded and stored the id.
        Await.until(activity::isFinishing);
        assertEquals(id, AppPreferences.getUserId());
    }

    @Test
    public void aWrongPasswordIsShownAndNoIdIsStored() throws Exception {
        Steps.register("13700000002", "secret2");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.activity_login_phoneNumber)).setText("13700000002");
        ((EditText) activity.findViewById(R.id.activity_login_password)).setText("wrong");
        // The field is filled, cleared by its own clear button and then refilled, so the clear
        // check runs before the real login attempt.
        EditText password = activity.findViewById(R.id.activity_login_password);
        click(activity.findViewById(R.id.activity_login_password_clear));
        assertEquals("", password.getText().toString());
        password.setText("wrong");
        click(activity.findViewById(R.id.activity_login_loginButton));
        // The toast is polled for because it appears only after the asynchronous login reply.
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppPreferences.getUserId());
        // A failed login must leave the screen open.
        assertFalse(activity.isFinishing());
    }
}
