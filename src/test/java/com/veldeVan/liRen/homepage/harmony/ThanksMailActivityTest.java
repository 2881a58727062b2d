/*
 * Drives the thanks-mail screen under Robolectric against the stub backend. One test fills in the
 * title and content as a registered user and waits for the confirmation toast. The other checks
 * that a missing title, and then missing content, are each reported by a toast. Both tests read
 * results only through ShadowToast, so every assertion sees whichever toast came last.
 */
package com.veldeVan.liRen.homepage.harmony;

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
import static com.veldeVan.liRen.login.Steps.click;

@RunWith(RobolectricTestRunner.class)
public class ThanksMailActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void sendsTitleAndText() throws Exception {
        // Sending needs a user id in AppPreferences, so a fresh account is registered first and
        // the id that Steps.register returns is stored.
        AppPreferences.setUserId(Steps.register("15805000002", "secret"));
        ThanksMailActivity activity = Robolectric.buildActivity(ThanksMailActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.activity_thanksMail_title)).setText("感谢产科张医生");
        ((TextView) activity.findViewById(R.id.activity_thanksMail_content)).setText("谢谢您的悉心照顾。");
        click(activity.findViewById(R.id.activity_thanksMail_send));
        // The toast only appears after the backend replies, so the test polls for it instead of
        // asserting at once.
        Await.until(() -> "感谢信已提交".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void anEmptyTitleOrTextIsNotSent() {
        ThanksMailActivity activity = Robolectric.buildActivity(ThanksMailActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.activity_thanksMail_content)).setText("谢谢");
        click(activity.findViewById(R.id.activity_thanksMail_send));
        // The title is checked before the content: with the title empty and the content filled,
        // the title message must be the latest toast.
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.activity_thanksMail_title)).setText("感谢信");
        ((TextView) activity.findViewById(R.id.activity_thanksMail_content)).setText("");
        click(activity.findViewById(R.id.activity_thanksMail_send));
        assertEquals("请填写感谢信内容", ShadowToast.getTextOfLatestToast());
    }
}
