/*
 * Checks ProfileDetailActivity for a registered user. After the asynchronous load, the name, ID
 * number, age and inviter fields are filled, with blank values shown as a placeholder, and tapping
 * the empty inviter row opens EditInviteIdActivity. A second test runs the avatar change flow
 * through Steps and expects no toast.
 */
package com.veldeVan.liRen.me;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.login.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileDetailActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    /**
     * Reads the text of the TextView with the given id as a String, for use in comparisons and in
     * wait conditions.
     */
    private static String text(ProfileDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileAndLetsAnInviterBeEntered() throws Exception {
        // The age is registered empty so the placeholder case is covered; Users.register never
        // sets an inviter either.
        String id = Users.register("李四", "430102199001011234", "");
        AppPreferences.setUserId(id);
        ProfileDetailActivity activity = Robolectric.buildActivity(ProfileDetailActivity.class).setup().get();
        // The test treats a non-empty id field as the sign that the profile has loaded.
        Await.until(() -> !text(activity, R.id.activity_profile_detail_id).isEmpty());

        assertEquals("李四", text(activity, R.id.activity_profile_detail_name));
        assertEquals("430102199001011234", text(activity, R.id.activity_profile_detail_citizenIdNumber));
        // Both empty fields, age and inviter, show the same placeholder text.
        assertEquals("未填写", text(activity, R.id.activity_profile_detail_age));
        assertEquals("未填写", text(activity, R.id.activity_profile_detail_inviteId));

        // With no inviter bound, the row is clickable and leads to the editor;
        // EditInviteIdActivityTest checks that it stops being clickable once an inviter is bound.
        activity.findViewById(R.id.activity_profile_detail_inviteId).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditInviteIdActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theAvatarIsPickedCroppedUploadedAndShown() throws Exception {
        AppPreferences.setUserId(Users.register("王五", "430102199001015678", "30"));
        ProfileDetailActivity activity = Robolectric.buildActivity(ProfileDetailActivity.class).setup().get();
        Await.until(() -> !text(activity, R.id.activity_profile_detail_id).isEmpty());
        ImageView avatar = activity.findViewById(R.id.activity_profile_detail_avatar);
        // Steps.changeAvatar drives picking, cropping and uploading, and the test expects no toast
        // at all after it.
        Steps.changeAvatar(activity, avatar);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
