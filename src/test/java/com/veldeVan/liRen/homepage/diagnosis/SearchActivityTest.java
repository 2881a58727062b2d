/*
 * Robolectric tests of the search screen. An empty keyword must raise a toast and start nothing. A
 * hot-search tag and a typed keyword must each start a result screen whose DATA_KEYWORD extra
 * holds that keyword, and both keywords must end up in SearchHistory. The second test is one
 * ordered scenario: search twice, pause so the history is written, resume so the list is rebuilt,
 * then delete one entry and clear the rest.
 */
package com.veldeVan.liRen.homepage.diagnosis;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.SearchHistory;
import com.veldeVan.liRen.view.TagView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.veldeVan.liRen.Started.next;
import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * StubBackend is started once for the whole class because the hot tags shown by the screen are
     * loaded from it.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        click(search.findViewById(R.id.view_searchBar_right));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        // A null next activity proves the refusal happened before any navigation was recorded.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void hotSearchesAndTypedKeywordsSearchAndAreKeptInTheHistory() throws Exception {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        TagView hot = search.findViewById(R.id.tagView);
        // The hot tags arrive asynchronously, so the test waits for them before tapping one.
        Await.until(() -> hot.getChildCount() > 0);
        click(((ViewGroup) hot.getChildAt(0)).getChildAt(0));   // the first hot search
        assertEquals("产检", next(search).getStringExtra("DATA_KEYWORD"));

        ((EditText) search.findViewById(R.id.view_searchBar_keyword)).setText("乳腺");
        click(search.findViewById(R.id.view_searchBar_right));
        assertEquals("乳腺", next(search).getStringExtra("DATA_KEYWORD"));
        // The test relies on pausing to persist the history. The stored order is the order of
        // searching, so "产检" comes before "乳腺".
        controller.pause();
        assertEquals(Arrays.asList("产检", "乳腺"), SearchHistory.load());
        // Resuming rebuilds the history list from storage, which the row count below depends on.
        controller.resume();

        RecyclerView history = search.findViewById(R.id.rv);
        Await.until(() -> history.getChildCount() == 3);   // two keywords and the clear row
        // Deleting row 0 removes "产检", so the count drops from 3 to 2 and "乳腺" moves to row 0.
        click(history.getChildAt(0).findViewById(R.id.deleteOne));
        Await.until(() -> history.getChildCount() == 2);
        assertEquals("乳腺", ((TextView) history.getChildAt(0).findViewById(R.id.searchHistory)).getText().toString());
        // Row 1 is now the last row. Tapping its container empties both the list and storage,
        // which brings up noHistory.
        click(history.getChildAt(1).findViewById(R.id.container));
        assertEquals(View.VISIBLE, search.findViewById(R.id.noHistory).getVisibility());
        assertTrue(SearchHistory.load().isEmpty());
    }
}
