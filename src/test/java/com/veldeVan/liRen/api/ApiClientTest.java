/*
 * Checks that the home page article call, sent to the stub backend, yields a non-empty list whose
 * items each have a title, a plain-http thumbnail and no favourite mark.
 */
package com.veldeVan.liRen.api;

import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.common.pojo.ArticleInfo;
import com.veldeVan.liRen.net.ResponseDataMapper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Runs once per class; StubBackend ignores repeat calls from other classes.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void homePageArticlesComeFromTheBackend() {
        // blockingFirst waits on the test thread for the first result and rethrows a failure.
        List<ArticleInfo> articles = ApiClient.homePageService().getHomePageArticles("")
                .map(new ResponseDataMapper<List<ArticleInfo>>()).blockingFirst();
        assertFalse(articles.isEmpty());
        for (ArticleInfo article : articles) {
            assertFalse(article.getTitle().isEmpty());
            // The thumbnails must be plain http, the only scheme that the http.proxyHost setting
            // in StubBackend covers.
            assertTrue(article.getThumb().startsWith("http://"));
            assertFalse(article.isFav());
        }
    }
}
