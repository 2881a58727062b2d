/*
 * Checks that tapping a mailbox letter opens MailDetailActivity with the same writer and text as
 * the tapped row. Because the detail is compared with the row rather than with fixed strings, the
 * test does not depend on which letter the stub lists first.
 */
package com.veldeVan.liRen.homepage.harmony;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.veldeVan.liRen.Started.next;
import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MailDetailActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aTapOnALetterOpensItWithItsWriterAndText() throws Exception {
        MailboxActivity mailbox = Robolectric.buildActivity(MailboxActivity.class).setup().get();
        RecyclerView list = mailbox.findViewById(R.id.activity_refreshable_recyclerView);
        // The letters load asynchronously, so the test waits for a row to exist.
        Await.until(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        click(row);

        // The detail screen is built from the intent recorded by the row click.
        MailDetailActivity detail = Robolectric.buildActivity(MailDetailActivity.class, next(mailbox)).setup().get();
        // The decor view is searched because text takes a View, not an Activity.
        assertEquals(text(row, R.id.name), text(detail.getWindow().getDecorView(), R.id.item_mailDetail_name));
        assertEquals(text(row, R.id.content), text(detail.getWindow().getDecorView(), R.id.item_mailDetail_description));
    }
}
