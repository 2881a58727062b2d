/*
 * Opens the encyclopedia screen against the stub backend with an empty user id. It waits for the
 * loading cover to disappear and then checks the four category tabs and the first tab's article
 * list. The banner must hold the top articles, and tapping one opens ArticleDetailActivity with
 * that article in the DATA_ARTICLE extra.
 */
package com.veldeVan.liRen.homepage.pedia;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.common.ArticleDetailActivity;
import com.veldeVan.liRen.common.pojo.ArticleInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PediaActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void showsTheBannerAndTheFourCategories() throws Exception {
        AppPreferences.setUserId("");
        PediaActivity activity = Robolectric.buildActivity(PediaActivity.class).setup().get();
        // The cover view is hidden once loading has finished, so its GONE state marks the point
        // where content can be checked.
        Await.until(() -> activity.findViewById(R.id.cover).getVisibility() == View.GONE);

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("妇幼", tabs.getTabAt(0).getText().toString());
        assertEquals("常识", tabs.getTabAt(3).getText().toString());
        // the first tab lists the 妇幼 articles (two in the seed data)
        RecyclerView list = ((ViewGroup) activity.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.rv);
        // The first tab's page is child 0 of the pager, and its adapter fills from the backend, so
        // the count is awaited.
        Await.until(() -> list.getAdapter().getItemCount() == 2);

        // the banner shows the top articles; a tap opens the tapped one
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        // The banner's first child is its ViewPager, and its adapter has one page per top article.
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        // The tap starts the activity at once, so the intent is read without waiting.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("孕期营养怎么吃才科学", ((ArticleInfo) opened.getSerializableExtra("DATA_ARTICLE")).getTitle());
    }
}
