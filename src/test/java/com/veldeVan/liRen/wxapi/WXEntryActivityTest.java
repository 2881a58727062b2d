/*
 * Checks under Robolectric that the manifest declares WXEntryActivity under that exact package and
 * class name, exported, and that it builds through setup() as a WXCallbackActivity.
 */
package com.veldeVan.liRen.wxapi;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void weChatOpensUmengsCallbackScreenUnderTheNameItLooksFor() throws Exception {
        // WeChat starts <package>.wxapi.WXEntryActivity from outside the app.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new ComponentName("com.veldeVan.liRen", "com.veldeVan.liRen.wxapi.WXEntryActivity"), 0);
        // getActivityInfo throws NameNotFoundException when no activity is declared under that
        // name, so a moved or renamed class fails here first.
        assertTrue(info.exported);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get() instanceof WXCallbackActivity);
    }
}
