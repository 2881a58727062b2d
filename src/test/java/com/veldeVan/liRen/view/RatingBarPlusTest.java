/*
 * Checks how RatingBarPlus turns touch positions into a score when half stars are enabled, on a
 * bar laid out 250 pixels wide.
 */
package com.veldeVan.liRen.view;

import android.util.AttributeSet;
import android.view.MotionEvent;

import com.veldeVan.liRen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RatingBarPlusTest {

    /**
     * Sends one move event at x, with y fixed at 10 inside the bar, and returns the resulting
     * score; zero times and meta state are enough because only the position is read.
     */
    private static double touch(RatingBarPlus bar, float x) {
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 10, 0));
        return bar.getRatingScore();
    }

    @Test
    public void withHalfStarsATouchRatesTheTouchedStarAndStaysWithinTheBar() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.enableHalfStar, "true")
                .addAttribute(R.attr.drawable, "@drawable/rating_star_empty")
                .addAttribute(R.attr.drawableFull, "@drawable/rating_star_full")
                .build();
        RatingBarPlus bar = new RatingBarPlus(RuntimeEnvironment.getApplication(), attrs);
        bar.layout(0, 0, 250, 50);   // five stars of 50
        // 120 passes two full stars (100) and lands 20 into the third. A touch in a star's left
        // half counts that star as a half, which gives 2.5.
        assertEquals(2.5, touch(bar, 120), 0);   // 40% into the third star
        // 210 passes four full stars (200) and lands 10 into the fifth, so the result is 4.5.
        assertEquals(4.5, touch(bar, 210), 0);   // the left half of the last star
        // 290 lies beyond the bar's 250-pixel width, and the score is capped at five stars.
        assertEquals(5.0, touch(bar, 290), 0);   // dragged past the last star
    }
}
