/*
 * Follows a new user through three screens. RegisterNewUserActivity sends a code and registers the
 * phone, and RegisterDetailActivity takes a name, an identity number and an age.
 * SetPasswordActivity is then built from the intent the details screen started; it sets the
 * password and finishes all three screens. The user id stored after the phone step must still be
 * stored at the end, and a login with the new password must return that id and the entered name. A
 * second test shows that a code other than the stored one is refused with a toast and nothing is
 * started.
 */
package com.veldeVan.liRen.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.login.pojo.UserInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterNewUserActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    /**
     * Returns only after the asynchronous code request has stored the verification for this phone,
     * so callers can read the code from AppPreferences.
     */
    private static RegisterNewUserActivity requestCode(String phone) throws Exception {
        RegisterNewUserActivity activity = Robolectric.buildActivity(RegisterNewUserActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.activity_verification_phoneNumber)).setText(phone);
        click(activity.findViewById(R.id.activity_verification_code_request));
        Await.until(() -> phone.equals(AppPreferences.getVerification().getPhoneNumber()));
        return activity;
    }

    @Test
    public void registersThePhoneTheDetailsAndThePassword() throws Exception {
        RegisterNewUserActivity phoneStep = requestCode("13600000001");
        TextView request = phoneStep.findViewById(R.id.activity_verification_code_request);
        // Right after the request, the button shows a 60-second countdown in place of its label.
        assertEquals("60秒", request.getText().toString());
        // Moving the main looper on 61 seconds, one more than the countdown, lets its last tick
        // run, after which the button shows its request label again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", request.getText().toString());
        ((EditText) phoneStep.findViewById(R.id.activity_verification_code))
                .setText(AppPreferences.getVerification().getVerificationCode());
        click(phoneStep.findViewById(R.id.activity_verification_nextStep));
        Await.until(() -> shadowOf(phoneStep).peekNextStartedActivity() != null);
        assertEquals(RegisterDetailActivity.class.getName(),
                shadowOf(phoneStep).getNextStartedActivity().getComponent().getClassName());
        // The phone step has stored the new user's id by now, and the later steps must keep it.
        String id = AppPreferences.getUserId();

        RegisterDetailActivity details = Robolectric.buildActivity(RegisterDetailActivity.class).setup().get();
        ((EditText) details.findViewById(R.id.activity_register_detail_name)).setText("王芳");
        ((EditText) details.findViewById(R.id.activity_register_detail_id)).setText("430102199001011234");
        ((EditText) details.findViewById(R.id.activity_register_detail_age)).setText("28");
        click(details.findViewById(R.id.activity_register_detail_nextStep));
        Await.until(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());

        // The password screen is built from the intent the details screen started, so it receives
        // whatever extras that screen passed on.
        SetPasswordActivity password = Robolectric.buildActivity(SetPasswordActivity.class, next).setup().get();
        ((EditText) password.findViewById(R.id.activity_setup_password_pwd)).setText("pw1");
        ((EditText) password.findViewById(R.id.activity_setup_password_pwdConfirm)).setText("pw1");
        click(password.findViewById(R.id.activity_setup_password_nextStep));
        Await.until(password::isFinishing);
        // Finishing the password screen must also finish the phone and details screens, which
        // closes the whole registration stack.
        assertTrue(phoneStep.isFinishing() && details.isFinishing());
        assertEquals(id, AppPreferences.getUserId());
        // A blocking login against the stub confirms that the password and the details were saved
        // on the backend, not just in the app.
        UserInfo user = ApiClient.userService().login("13600000001", "pw1").blockingFirst().getData();
        assertEquals(id, user.getId());
        assertEquals("王芳", user.getName());
    }

    @Test
    public void aCodeOtherThanTheOneSentIsRefusedHere() throws Exception {
        RegisterNewUserActivity activity = requestCode("13600000002");
        ((EditText) activity.findViewById(R.id.activity_verification_code)).setText("x");
        click(activity.findViewById(R.id.activity_verification_nextStep));
        // The toast is checked with no polling, so the comparison with the stored code happens
        // during the tap itself.
        assertEquals(activity.getString(R.string.toast_verification_code_error), ShadowToast.getTextOfLatestToast());
        // Nothing was started, so registration did not move on to the details screen.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }
}
