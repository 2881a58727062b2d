/*
 * Exercises the two ways a FeedbackActivity submission can end. Feedback from a logged-in user is
 * sent, the screen closes and a thank-you toast appears. A stored user id the backend does not
 * know leads to the login screen instead. The send helper types the text and clicks commit without
 * waiting.
 */
package com.veldeVan.liRen.me;

import android.content.Intent;
import android.widget.EditText;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.login.LoginActivity;
import com.veldeVan.liRen.login.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    private static FeedbackActivity send(String text) {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.feedback)).setText(text);
        Steps.click(activity.findViewById(R.id.activity_feedback_commit));
        return activity;
    }

    @Test
    public void sendsTheFeedbackAndCloses() throws Exception {
        AppPreferences.setUserId(Users.register("孙八", "430102199001010003", "29"));
        // Leading and trailing spaces are part of the input, and the send must still succeed with
        // them present.
        FeedbackActivity activity = send("  候诊区希望多些座位  ");
        Await.until(activity::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredLoginOpensLogin() throws Exception {
        // The backend has no user with this id, so the request is answered as an expired login.
        AppPreferences.setUserId("no-such-user");
        FeedbackActivity activity = send("你好");
        // Login is started only after the error comes back, so the test peeks until an intent is
        // queued and then takes it.
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
