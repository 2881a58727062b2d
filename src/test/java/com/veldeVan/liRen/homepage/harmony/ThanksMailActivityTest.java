package com.veldeVan.liRen.homepage.harmony;

import android.os.Looper;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThanksMailActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void sendsTitleAndText() throws Exception {
        AppPreferences.setUserId(HarmonyUsers.register());
        ThanksMailActivity activity = Robolectric.buildActivity(ThanksMailActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.activity_thanksMail_title)).setText("感谢产科张医生");
        ((TextView) activity.findViewById(R.id.activity_thanksMail_content)).setText("谢谢您的悉心照顾。");
        activity.findViewById(R.id.activity_thanksMail_send).performClick();
        Await.until(() -> "感谢信已提交".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void anEmptyTitleOrTextIsNotSent() {
        ThanksMailActivity activity = Robolectric.buildActivity(ThanksMailActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.activity_thanksMail_content)).setText("谢谢");
        activity.findViewById(R.id.activity_thanksMail_send).performClick();
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.activity_thanksMail_title)).setText("感谢信");
        ((TextView) activity.findViewById(R.id.activity_thanksMail_content)).setText("");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        activity.findViewById(R.id.activity_thanksMail_send).performClick();
        assertEquals("请填写感谢信内容", ShadowToast.getTextOfLatestToast());
    }
}
