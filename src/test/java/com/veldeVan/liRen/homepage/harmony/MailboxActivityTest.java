/*
 * Tests the director's mailbox. The first test waits for at least two letters, checks that a
 * manual refresh shows and then clears the spinner, and checks that the action-bar text opens
 * EditMailActivity. The second test sends a letter as a newly registered user and expects its
 * trimmed text as the first letter in a freshly built mailbox.
 */
package com.veldeVan.liRen.homepage.harmony;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MailboxActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void listsTheLettersAndReloadsOnPull() throws Exception {
        MailboxActivity activity = Robolectric.buildActivity(MailboxActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_refreshable_recyclerView);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.activity_refreshable_swipeRefresh);
        // The list is checked only after the first load has ended with at least two letters.
        Await.until(() -> !swipe.isRefreshing() && list.getAdapter().getItemCount() >= 2);

        activity.onRefresh();
        // onRefresh sets the spinner synchronously, so it must be on right after the call, before
        // the reload finishes.
        assertTrue(swipe.isRefreshing());
        Await.until(() -> !swipe.isRefreshing());

        // The right-hand text of the action bar "ab" is the control that starts the editor.
        activity.findViewById(R.id.ab).findViewById(R.id.actionBar_rightTv).performClick();
        assertEquals(EditMailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLetterWrittenToTheDirectorShowsInTheMailbox() throws Exception {
        // A registered user is set, so sending succeeds instead of going to login.
        AppPreferences.setUserId(Steps.register("15805000001", "secret"));
        EditMailActivity edit = Robolectric.buildActivity(EditMailActivity.class).setup().get();
        ((TextView) edit.findViewById(R.id.activity_editMail_description)).setText("  请增加产科夜间门诊  ");
        // The text has surrounding spaces, and the mailbox must show it trimmed.
        click(edit.findViewById(R.id.activity_editMail_send));
        // The success toast arrives asynchronously. String.valueOf keeps a missing toast from
        // throwing.
        Await.until(() -> "来信已送达院长信箱".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        MailboxActivity mailbox = Robolectric.buildActivity(MailboxActivity.class).setup().get();
        RecyclerView list = mailbox.findViewById(R.id.activity_refreshable_recyclerView);
        Await.until(() -> list.getChildCount() > 0);
        // The new letter is row 0, and its text has no surrounding spaces.
        assertEquals("请增加产科夜间门诊", ((TextView) list.getChildAt(0).findViewById(R.id.content)).getText().toString());
    }
}
