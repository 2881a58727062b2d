/*
 * Covers two parts of RegisterDetailActivity. The avatar change goes through the shared
 * Steps.changeAvatar path of chooser, crop and upload for a user registered with the stub, and it
 * must finish without any toast. The inviter id check must refuse an entry of zero with a toast
 * and start nothing.
 */
package com.veldeVan.liRen.login;

import android.widget.EditText;
import android.widget.ImageView;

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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterDetailActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void theAvatarIsPickedCroppedUploadedAndShown() throws Exception {
        // The avatar upload needs a stored user id, so a user is registered and saved before the
        // activity is built.
        AppPreferences.setUserId(Steps.register("13600000003", "pw"));
        RegisterDetailActivity activity = Robolectric.buildActivity(RegisterDetailActivity.class).setup().get();
        ImageView avatar = activity.findViewById(R.id.activity_register_detail_avatar);
        Steps.changeAvatar(activity, avatar);
        // No toast at all may appear during the pick, crop and upload.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInviterOfZeroIsRefused() {
        RegisterDetailActivity activity = Robolectric.buildActivity(RegisterDetailActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.activity_register_detail_inviterId)).setText(" 0 ");
        click(activity.findViewById(R.id.activity_register_detail_nextStep));
        assertEquals("无效邀请人ID", ShadowToast.getTextOfLatestToast());
        // peek leaves the queue untouched; null means the next step was never started.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }
}
