/*
 * Tests ArticleCommentsActivity over the stub. When a registered user has commented on article 4
 * through ApiClient, the list shows one row with the comment text and the article's title, and
 * tapping the row starts ArticleDetailActivity. When a new user has no comments, the noData view
 * is shown instead. In both tests the user is registered with Users.register and stored in
 * AppPreferences before the activity is built.
 */
package com.veldeVan.liRen.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
public class ArticleCommentsActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void listsTheCommentsAndOpensTheArticle() throws Exception {
        String user = Users.register("褚四", "430102199001010009", "32");
        AppPreferences.setUserId(user);
        // The comment is posted and blocked on before the activity is built, so the first load
        // already includes it.
        ApiClient.activityService().commentArticle(user, "4", "讲得很清楚").blockingFirst();
        ArticleCommentsActivity activity = Robolectric.buildActivity(ArticleCommentsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        // The rows load asynchronously; exactly one row means only this user's comment is listed.
        Await.until(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("讲得很清楚", ((TextView) row.findViewById(R.id.commentContent)).getText().toString());
        // The title comes from the commented article, so the row joins each comment with its
        // article.
        assertEquals("读懂你的化验单", ((TextView) row.findViewById(R.id.title)).getText().toString());

        // The started intent is read with no looper drain, so the row starts the activity during
        // the click itself.
        row.findViewById(R.id.container).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noCommentsShowTheEmptyView() throws Exception {
        AppPreferences.setUserId(Users.register("卫五", "430102199001010010", "24"));
        ArticleCommentsActivity activity = Robolectric.buildActivity(ArticleCommentsActivity.class).setup().get();
        View noData = activity.findViewById(R.id.noData);
        // The empty view appears only after the asynchronous load answers with no comments, so its
        // visibility is polled.
        Await.until(() -> noData.getVisibility() == View.VISIBLE);
    }
}
