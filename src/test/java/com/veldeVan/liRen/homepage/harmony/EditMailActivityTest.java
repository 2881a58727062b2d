/*
 * Tests sending a letter from the mail editor. A whitespace-only letter is refused with a toast. A
 * letter sent with no stored user id starts LoginActivity, and the editor stays open.
 */
package com.veldeVan.liRen.homepage.harmony;

import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.login.LoginActivity;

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
public class EditMailActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void anEmptyLetterIsNotSent() {
        EditMailActivity activity = Robolectric.buildActivity(EditMailActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.activity_editMail_description)).setText("   ");
        // The text is only spaces, and it is refused just as empty text would be.
        click(activity.findViewById(R.id.activity_editMail_send));
        assertEquals("请输入信内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStrangerIsSentToLogIn() throws Exception {
        // Clearing the user id is what sends the send path to login.
        AppPreferences.clearUserId();
        EditMailActivity activity = Robolectric.buildActivity(EditMailActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.activity_editMail_description)).setText("您好");
        click(activity.findViewById(R.id.activity_editMail_send));
        // The login start happens asynchronously. peek waits without consuming the intent, and the
        // get below then reads it.
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The editor is not finished, so the letter can be sent after logging in.
        assertFalse(activity.isFinishing());
    }
}
