/*
 * Checks binding an inviter through EditInviteIdActivity. A valid id padded with spaces is
 * accepted and then shown, read-only, on the profile page, while the id 0 is refused on the spot
 * with a toast. The submit helper builds the screen, types the id and presses the action-bar
 * button, and leaves any waiting to each test.
 */
package com.veldeVan.liRen.me;

import android.widget.EditText;
import android.widget.TextView;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class EditInviteIdActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    /**
     * Returns right after the click without waiting, so each caller chooses between awaiting the
     * finish and checking an immediate toast.
     */
    private static EditInviteIdActivity submit(String inviterId) {
        EditInviteIdActivity activity = Robolectric.buildActivity(EditInviteIdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.inviterId)).setText(inviterId);
        activity.findViewById(R.id.actionBar_rightTv).performClick();
        return activity;
    }

    @Test
    public void bindsTheInviterAndTheProfileShowsIt() throws Exception {
        // The inviter only needs to exist; the second user is the one logged in, and that user
        // does the binding.
        String inviter = Users.register("赵六", "430102199001010001", "35");
        AppPreferences.setUserId(Users.register("钱七", "430102199001010002", "26"));
        // The surrounding spaces require the id to be trimmed before it is accepted.
        EditInviteIdActivity activity = submit(" " + inviter + " ");
        Await.until(activity::isFinishing);

        ProfileDetailActivity profile = Robolectric.buildActivity(ProfileDetailActivity.class).setup().get();
        TextView shown = profile.findViewById(R.id.activity_profile_detail_inviteId);
        // The profile loads asynchronously, so the test waits for the inviter id to appear. Having
        // no click listener means the bound inviter can no longer be edited from the profile.
        Await.until(() -> inviter.contentEquals(shown.getText()));
        assertFalse(shown.hasOnClickListeners());
    }

    @Test
    public void zeroIsRefusedWithoutAsking() {
        // Clearing earlier toasts makes sure the latest toast comes from this submit alone.
        ShadowToast.reset();
        EditInviteIdActivity activity = submit(" 0 ");
        // The toast is read straight after the click with no wait, so the refusal must happen
        // before any request could return, and the screen staying open shows that nothing was
        // accepted.
        assertEquals("无效邀请人ID", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
