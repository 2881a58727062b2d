/*
 * Builds AboutThisActivity and checks that its version label shows the installed versionName, 1.0,
 * after the prefixed text the screen adds.
 */
package com.veldeVan.liRen.me;

import android.widget.TextView;

import com.veldeVan.liRen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AboutThisActivityTest {

    @Test
    public void showsTheInstalledVersionName() {
        AboutThisActivity activity = Robolectric.buildActivity(AboutThisActivity.class).setup().get();
        assertEquals("当前版本: 1.0", ((TextView) activity.findViewById(R.id.versionName)).getText().toString());
    }
}
