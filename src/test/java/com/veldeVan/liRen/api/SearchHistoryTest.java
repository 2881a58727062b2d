/*
 * Checks that the search history starts empty, keeps its entries in order across a second init
 * (including a space inside an entry), and is empty again after clear.
 */
package com.veldeVan.liRen.api;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Test
    public void startsEmptyAndKeepsWhatIsSavedAcrossInits() {
        assertTrue(SearchHistory.load().isEmpty());
        SearchHistory.save(Arrays.asList("产检", "孕期 饮食"));
        Context context = RuntimeEnvironment.getApplication();
        // A second init must reload, not reset: the saved list is still there afterwards.
        SearchHistory.init(context);
        assertEquals(Arrays.asList("产检", "孕期 饮食"), SearchHistory.load());
        SearchHistory.clear();
        assertTrue(SearchHistory.load().isEmpty());
    }
}
