/*
 * Checks that SharesActivity lists the articles a user has shared. One article shared through the
 * API appears as one row with its title, and tapping that row opens ArticleDetailActivity.
 */
package com.veldeVan.liRen.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.common.ArticleDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SharesActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void listsTheSharedArticlesAndOpensOne() throws Exception {
        String user = Users.register("陈三", "430102199001010008", "28");
        AppPreferences.setUserId(user);
        // blockingFirst makes the share complete before the screen is built, so the screen's first
        // load includes it.
        ApiClient.activityService().shareArticle(user, "3").blockingFirst();
        SharesActivity activity = Robolectric.buildActivity(SharesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        // The list fills asynchronously, and exactly one row is expected because this new user
        // shared only this article.
        Await.until(() -> list.getChildCount() == 1);
        assertEquals("产后皮肤护理小贴士", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // The row view itself carries the click listener, so clicking it starts the article page.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
