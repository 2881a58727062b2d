/*
 * Tests WebViewActivity through the Intent its start method builds, which is captured from the
 * application and replayed into Robolectric. For a non-top page it checks that the address is
 * loaded, that the appointment button is hidden, and that the title bar takes the WebView's title
 * once the chrome client reports progress 100. It checks that tel: links produce an ACTION_DIAL
 * Intent carrying the same URI. On a top page the appointment button shows, and its click starts
 * another WebViewActivity on which the button is hidden.
 */
package com.veldeVan.liRen.common;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.veldeVan.liRen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static WebViewActivity open(String url, boolean isTop) {
        WebViewActivity.start(RuntimeEnvironment.getApplication(), url, isTop);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheAddressAndTakesThePageTitle() {
        WebViewActivity activity = open("http://articles.example/article/1.html", false);
        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(webView);
        assertEquals("http://articles.example/article/1.html", page.getLastLoadedUrl());
        // Opened with isTop false, the page hides the appointment button.
        assertEquals(View.GONE, activity.findViewById(R.id.appt).getVisibility());

        // Progress is driven by hand through the recorded WebChromeClient, and 100 is the value
        // after which the title is expected to be copied.
        page.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(webView.getTitle(),
                ((TextView) activity.findViewById(R.id.actionBar_midTv)).getText().toString());
    }

    @Test
    public void telLinksOpenTheDialer() {
        WebViewActivity activity = open("http://articles.example/article/1.html", false);
        WebView webView = activity.findViewById(R.id.webView);
        // Calling the recorded WebViewClient directly acts as if the page had followed a tel link.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:073100000000");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:073100000000", dial.getDataString());
    }

    @Test
    public void aTopPageOffersTheAppointmentChat() {
        WebViewActivity activity = open("http://articles.example/article/13.html", true);
        View appt = activity.findViewById(R.id.appt);
        assertEquals(View.VISIBLE, appt.getVisibility());
        appt.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen is built from the captured Intent, and its hidden button shows that this
        // Intent does not open it as a top page.
        assertEquals(View.GONE, Robolectric.buildActivity(WebViewActivity.class, chat).setup().get()
                .findViewById(R.id.appt).getVisibility());
    }
}
