/*
 * Checks the hospital summary hub and the pages it opens. Each entry view starts its own activity,
 * and the contact entry opens the dialer with the number from the hospital_phoneNumber resource.
 * The detail, notice and FAQ pages fill from the stub backend and are awaited. The honours and
 * inside-navigation pages are checked directly after setup.
 */
package com.veldeVan.liRen.homepage.hospital.summary;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HospitalSummaryActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    /**
     * A view whose id is missing under root makes getText fail, so a wrong id shows up as an
     * exception rather than a wrong value.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // The search starts from the window's decor view, so it covers every view in the window.
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void theHubOpensEachPageAndDialsTheHospital() {
        HospitalSummaryActivity activity = Robolectric.buildActivity(HospitalSummaryActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // entries and pages are parallel arrays: a click on entries[i] must start pages[i], so
        // both must keep the same order and length.
        int[] entries = {R.id.activity_hospital_summary_summary, R.id.activity_hospital_summary_honors,
                R.id.activity_hospital_summary_navigationInside, R.id.activity_hospital_summary_notice,
                R.id.activity_hospital_summary_faq};
        Class<?>[] pages = {HospitalDetailActivity.class, HonorsActivity.class, InsideNavActivity.class,
                NoticeActivity.class, FAQActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            // Pending main-looper tasks run first, so a start that was posted rather than made
            // immediately is already recorded.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // start caused by its own click.
            assertEquals(pages[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        activity.findViewById(R.id.activity_hospital_summary_connectUs).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The expected data is the tel: scheme joined with the hospital_phoneNumber string, so
        // changing that resource also changes the expected URI.
        assertEquals("tel:" + activity.getString(R.string.hospital_phoneNumber), dial.getDataString());
    }

    @Test
    public void theIntroductionComesFromTheBackend() throws Exception {
        HospitalDetailActivity activity = Robolectric.buildActivity(HospitalDetailActivity.class).setup().get();
        // The description comes from the backend, so the test polls until the text begins with the
        // expected name.
        Await.until(() -> text(activity, R.id.activity_hospital_summary_detail_description).startsWith("丽人医院"));
    }

    @Test
    public void theFourHonoursAreListed() {
        HonorsActivity activity = Robolectric.buildActivity(HonorsActivity.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.activity_honors_container);
        // Exactly four honour rows are expected. The last one, at index 3, is checked for its
        // title and for the mipmap its thumbnail was created from.
        assertEquals(4, container.getChildCount());
        assertEquals("全国最受欢迎妇幼医院", text(container.getChildAt(3), R.id.title));
        ImageView thumb = container.getChildAt(3).findViewById(R.id.thumb);
        assertEquals(R.mipmap.hospital_honor4, shadowOf(thumb.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void insideNavigationShowsItsPage() {
        InsideNavActivity activity = Robolectric.buildActivity(InsideNavActivity.class).setup().get();
        assertEquals("院内导航", text(activity, R.id.actionBar_midTv));
    }

    @Test
    public void noticesAndQuestionsAreListedWithTheirIcon() throws Exception {
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        FAQActivity questions = Robolectric.buildActivity(FAQActivity.class).setup().get();
        LinearLayout noticeList = notices.findViewById(R.id.activity_notice_container);
        // Both screens use the same container id, which shows they share one layout and differ
        // only in content and icon.
        LinearLayout questionList = questions.findViewById(R.id.activity_notice_container);
        // Both lists load from the backend with two entries each, and one condition waits for both
        // screens.
        Await.until(() -> noticeList.getChildCount() == 2 && questionList.getChildCount() == 2);

        assertEquals("就诊须知", text(notices, R.id.actionBar_midTv));
        assertEquals(View.VISIBLE, notices.findViewById(R.id.activity_notice_tip).getVisibility());
        assertEquals("门诊时间调整通知", text(noticeList.getChildAt(0), R.id.title));
        ImageView icon = noticeList.getChildAt(0).findViewById(R.id.icon);
        assertEquals(R.mipmap.item_hospital_notice, shadowOf(icon.getDrawable()).getCreatedFromResId());

        assertEquals("常见问答", text(questions, R.id.actionBar_midTv));
        assertTrue(text(questionList.getChildAt(1), R.id.content).startsWith("可以"));
        icon = questionList.getChildAt(1).findViewById(R.id.icon);
        assertEquals(R.mipmap.item_hospital_question, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
