/*
 * Tests the harmony home screen. Its title shows the first family entry loaded from the stub.
 * Tapping the title opens FamilyActivity with all the entries. Each of four other controls opens
 * its own screen.
 */
package com.veldeVan.liRen.homepage.harmony;

import android.content.Intent;
import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HarmonyActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void showsTheFirstFamilyEntryAndOpensEachScreen() throws Exception {
        HarmonyActivity activity = Robolectric.buildActivity(HarmonyActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.activity_harmony_title);
        // The title is filled asynchronously, so the test waits until it has some text.
        Await.until(() -> title.getText().length() > 0);
        assertEquals("安和大家庭", title.getText().toString());

        click(title);
        Intent family = shadowOf(activity).getNextStartedActivity();
        assertEquals(FamilyActivity.class.getName(), family.getComponent().getClassName());
        // The title shows only the first entry, but the extra carries all 3 entries from the stub.
        assertEquals(3, ((List<?>) family.getSerializableExtra("DATA_FAMILY_INFOS")).size());

        // entries and screens are parallel arrays. The control at index i must open the class at
        // index i, so the two must keep the same length and order.
        int[] entries = {R.id.activity_harmony_mailbox, R.id.activity_harmony_research_outpatient_service,
                R.id.activity_harmony_research_hospitalized, R.id.activity_harmony_thanksMail};
        Class<?>[] screens = {MailboxActivity.class, OutpatientResearchActivity.class,
                HospitalizedResearchActivity.class, ThanksMailActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(activity.findViewById(entries[i]));
            // getNextStartedActivity removes each recorded start, so every iteration sees only the
            // start from its own click.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
