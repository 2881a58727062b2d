/*
 * Checks that FavoriteActivity splits a user's favourites across four tabs. A fresh user first
 * gets an empty-result toast. After one doctor, one package and one article are marked through the
 * API, a newly built screen shows counts of 1, 0, 1 and 1 in its four tab lists.
 */
package com.veldeVan.liRen.me;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.login.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    /**
     * Reads the item count of one tab's list. It assumes the pager's child at that index is that
     * tab's RecyclerView.
     */
    private static int count(ViewPager tabs, int tab) {
        return ((RecyclerView) tabs.getChildAt(tab)).getAdapter().getItemCount();
    }

    @Test
    public void theFourTabsListTheFavouriteDoctorsActivitiesPackagesAndArticles() throws Exception {
        String user = Steps.register("13300000061", "pw");
        AppPreferences.setUserId(user);
        FavoriteActivity none = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // The cover view hides once loading ends, and that is the point at which the toast and the
        // lists can be checked.
        Await.until(() -> none.findViewById(R.id.cover).getVisibility() == View.GONE);
        assertEquals("暂无收藏", ShadowToast.getTextOfLatestToast());

        // blockingFirst waits for each call to complete, so the screen built next sees all three
        // favourites.
        ApiClient.doctorService().setFavoriteDoctor(user, "1", 1).blockingFirst();
        ApiClient.packageService().setPackageFavorite(user, "2", 1).blockingFirst();
        ApiClient.activityService().collectArticle(user, "3", 1).blockingFirst();
        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        ViewPager tabs = favourites.findViewById(R.id.viewPager);
        Await.until(() -> favourites.findViewById(R.id.cover).getVisibility() == View.GONE);
        assertEquals("医生", tabs.getAdapter().getPageTitle(0));
        assertEquals(1, count(tabs, 0));
        // The second tab stays empty because nothing was added to it; packages land in the third
        // tab and the article in the fourth.
        assertEquals(0, count(tabs, 1));
        assertEquals(1, count(tabs, 2));
        assertEquals(1, count(tabs, 3));
    }
}
