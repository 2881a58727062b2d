/*
 * Exercises ArticleDetailActivity end to end against the stub backend. Helpers register a fresh
 * user, fetch the first article as the current user sees it, open the detail screen through the
 * Intent that start builds, and click a view and then idle the main looper. One test has a
 * logged-in user favourite, comment on and share the article, then fetches it again to confirm
 * that the favourite flag is set and both counts rose by one. Others cover the redirect to login
 * for a logged-out user, refusal of a whitespace-only comment, and a share failure with no
 * message. Each test sets the shared AppPreferences user id first.
 */
package com.veldeVan.liRen.common;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.ApiService;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.common.pojo.ArticleInfo;
import com.veldeVan.liRen.login.LoginActivity;
import com.veldeVan.liRen.net.ResponseDataMapper;
import com.umeng.socialize.ShareAction;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    /** A user registered through the stub backend (a fresh phone each time). */
    private static String newUser() {
        // The nanoTime remainder modulo 100,000,000 leaves up to eight digits after the prefix, so
        // repeated calls give differing numbers: a nanoTime of 123456789012 gives the suffix
        // 56789012. The suffix is not zero-padded, so a small remainder gives a shorter number.
        String phone = "139" + (System.nanoTime() % 100_000_000L);
        ApiService.UserApi api = ApiClient.userService();
        // A register code is requested before registerPhone is called, and the data of the
        // registration response is what the tests store as the user id.
        api.sendRegisterCode(phone).blockingFirst();
        return api.registerPhone(phone).blockingFirst().getData();
    }

    private static ArticleInfo firstArticle() {
        // The list is requested with the current user id, so the favourite flag and counts are as
        // that user sees them. ResponseDataMapper unwraps each response to its data, and tests
        // must call setUserId before this.
        ArrayList<ArticleInfo> articles = ApiClient.activityService().getFuYouArticles(AppPreferences.getUserId())
                .map(new ResponseDataMapper<ArrayList<ArticleInfo>>()).blockingFirst();
        return articles.get(0);
    }

    private static ArticleDetailActivity open(ArticleInfo article) {
        ArticleDetailActivity.start(RuntimeEnvironment.getApplication(), article);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
    }

    private static void click(ArticleDetailActivity activity, int id) {
        activity.findViewById(id).performClick();
        // ButterKnife's debouncing takes the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aUserFavouritesCommentsOnAndSharesTheArticle() throws Exception {
        AppPreferences.setUserId(newUser());
        ArticleInfo before = firstArticle();
        ArticleDetailActivity activity = open(before);
        WebView webView = activity.findViewById(R.id.webView);
        // The WebView must have loaded the article's own URL.
        assertEquals(before.getUrl(), shadowOf(webView).getLastLoadedUrl());

        click(activity, R.id.isFav);
        // Every step waits for its own toast because the requests finish asynchronously. Only the
        // latest toast can be read, so the steps are checked one after another.
        Await.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        EditText input = activity.findViewById(R.id.inputComment);
        input.setText("讲得很清楚");
        click(activity, R.id.postComment);
        // The input being cleared marks the comment as posted, and only then is the toast checked.
        Await.until(() -> input.getText().length() == 0);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.commentBar_share);
        Await.until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        ArticleInfo after = firstArticle();
        assertTrue(after.isFav());
        // Counts come back as strings and are parsed before comparing. The before snapshot was
        // taken at the start of this same test.
        assertEquals(Integer.parseInt(before.getCommentCounts()) + 1, Integer.parseInt(after.getCommentCounts()));
        assertEquals(Integer.parseInt(before.getShareCounts()) + 1, Integer.parseInt(after.getShareCounts()));
    }

    @Test
    public void aLoggedOutUserIsSentToLogInAndTheBoxReverts() {
        AppPreferences.setUserId("");
        ArticleDetailActivity activity = open(firstArticle());
        CheckBox isFav = activity.findViewById(R.id.isFav);

        click(activity, R.id.isFav);
        // After the click the box is unchecked again, because a logged-out user is sent to log in
        // instead of favouriting.
        assertFalse(isFav.isChecked());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ((EditText) activity.findViewById(R.id.inputComment)).setText("好文");
        // Posting a comment while logged out also starts LoginActivity.
        click(activity, R.id.postComment);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBlankCommentIsRefused() {
        AppPreferences.setUserId(newUser());
        ArticleDetailActivity activity = open(firstArticle());
        ((EditText) activity.findViewById(R.id.inputComment)).setText("   ");
        click(activity, R.id.postComment);
        assertEquals(activity.getString(R.string.toast_please_input_comment), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShareErrorWithoutAMessageShowsNoToast() {
        AppPreferences.setUserId(newUser());
        ArticleDetailActivity activity = open(firstArticle());
        // ShareAction.failure is a static field, set here so the share reports this error. The
        // finally block resets it, so later tests share normally even if the click throws.
        ShareAction.failure = new Throwable();
        try {
            click(activity, R.id.commentBar_share);
        } finally {
            ShareAction.failure = null;
        }
        // A Throwable built without a message returns null from getMessage, and the expected
        // outcome is that no toast appears at all.
        assertEquals(null, ShadowToast.getLatestToast());
    }
}
