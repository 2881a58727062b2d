/*
 * Walks the account-recovery flow. A phone is registered through the stub, then entered on the
 * screen, and a code is requested. The code that the activity stored in AppPreferences is copied
 * into the code field and next is tapped. The activity must then start ResetPasswordActivity with
 * the registered user's id. On this screen, the account-login link of the shared verification
 * layout must stay invisible.
 */
package com.veldeVan.liRen.login;

import android.content.Intent;
import android.view.View;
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

import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindBackAccountActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void theCodeSentToThePhoneFindsTheUserAndOpensTheResetScreen() throws Exception {
        String id = Steps.register("13500000001", "forgotten");
        FindBackAccountActivity activity = Robolectric.buildActivity(FindBackAccountActivity.class).setup().get();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.activity_verification_accountLogin).getVisibility());
        ((EditText) activity.findViewById(R.id.activity_verification_phoneNumber)).setText("13500000001");
        click(activity.findViewById(R.id.activity_verification_code_request));
        // The code request is asynchronous; the stored verification switching to this phone number
        // is the sign that it completed and that its code can be read.
        Await.until(() -> "13500000001".equals(AppPreferences.getVerification().getPhoneNumber()));
        ((EditText) activity.findViewById(R.id.activity_verification_code))
                .setText(AppPreferences.getVerification().getVerificationCode());
        click(activity.findViewById(R.id.activity_verification_nextStep));
        // Finding the user by phone is also asynchronous, so peek polls without taking the intent
        // that the next line consumes.
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent reset = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        // The id must equal the one register returned, which ties the reset screen to the right
        // account.
        assertEquals(id, reset.getStringExtra(SetPasswordActivity.EXTRA_USER_ID));
    }
}
