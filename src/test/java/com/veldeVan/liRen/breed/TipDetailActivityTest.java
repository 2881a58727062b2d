/*
 * Checks that TipDetailActivity.start packs a TipInfo into an Intent, and that an activity built
 * from that Intent shows the tip's title in the action bar and its content in the content view.
 * The started Intent is taken from the shadowed application instead of being launched, so the same
 * Intent feeds the activity under test.
 */
package com.veldeVan.liRen.breed;

import android.content.Intent;
import android.widget.TextView;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.breed.pojo.TipInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TipDetailActivityTest {

    @Test
    public void showsTheTipItIsHanded() {
        TipDetailActivity.start(RuntimeEnvironment.getApplication(), new TipInfo("每日胎教", "今天给宝宝读一首诗。"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TipDetailActivity activity = Robolectric.buildActivity(TipDetailActivity.class, intent).setup().get();
        assertEquals("每日胎教", ((TextView) activity.findViewById(R.id.actionBar_midTv)).getText().toString());
        assertEquals("今天给宝宝读一首诗。", ((TextView) activity.findViewById(R.id.tipContent)).getText().toString());
    }
}
