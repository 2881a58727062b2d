package com.veldeVan.liRen.homepage.harmony;

import com.veldeVan.liRen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MailDetailActivityTest {

    @Test
    public void opensWithItsLayoutAndGoesBack() {
        MailDetailActivity activity = Robolectric.buildActivity(MailDetailActivity.class).setup().get();

        activity.findViewById(R.id.activity_mailDetail_actionBar).findViewById(R.id.actionBar_leftTv).performClick();
        assertTrue(activity.isFinishing());
    }
}
