/*
 * Tests the outpatient and inpatient surveys. answerAndSend registers a user and answers step by
 * step: an incomplete submit, then a blank written answer, then a full submit whose dialog closes
 * the screen. A stranger's submit must open login with no toast. A unit test of ResearchAdapter
 * binds one holder to several positions and checks that typed text is stored only under the
 * current question's key, and that a choice question shows its radio buttons.
 */
package com.veldeVan.liRen.homepage.harmony;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.adapter.SimpleRecyclerAdapter;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.homepage.harmony.adapter.ResearchAdapter;
import com.veldeVan.liRen.homepage.harmony.pojo.ResearchInfo;
import com.veldeVan.liRen.login.LoginActivity;
import com.veldeVan.liRen.login.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.veldeVan.liRen.login.Steps.click;

/**
 * Both surveys: the seeded questions are a choice of three, a choice of four and a written answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ResearchActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void theOutpatientSurveyIsAnsweredAndSent() throws Exception {
        // Each survey test registers its own phone number.
        answerAndSend(OutpatientResearchActivity.class, "15805000003");
    }

    @Test
    public void theInpatientSurveyIsAnsweredAndSent() throws Exception {
        answerAndSend(HospitalizedResearchActivity.class, "15805000004");
    }

    @Test
    public void aStrangersSubmitOnlyOpensTheLogin() throws Exception {
        AppPreferences.setUserId("");
        for (Class<? extends Activity> screen : Arrays.asList(OutpatientResearchActivity.class, HospitalizedResearchActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            RecyclerView list = activity.findViewById(R.id.activity_research_recyclerView);
            Await.until(() -> list.getChildCount() == 3);
            click(activity.findViewById(R.id.activity_research_submit));
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // No toast at all means the login check comes before the check on unanswered
            // questions.
            assertNull(ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aRecycledRowShowsAndAnswersOnlyItsOwnQuestion() {
        // The adapter writes answers into this map, keyed by question. Text typed while the holder
        // is bound to position 1 lands under "item_2".
        Map<String, String> answers = new HashMap<>();
        ResearchAdapter adapter = new ResearchAdapter(new ArrayList<>(Arrays.asList(new ResearchInfo("意见", "", "", "", ""),
                new ResearchInfo("建议", "", "", "", ""), new ResearchInfo("满意吗", "满意", "一般", "不满意", ""))), answers);
        SimpleRecyclerAdapter.Holder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Binding one holder to position 0 and then position 1 behaves like recycling. The text
        // typed afterwards must be stored only for question 1, never for question 0.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        ((TextView) row.itemView.findViewById(R.id.editText)).setText("希望增加停车位");
        assertEquals(Collections.singletonMap("item_2", "希望增加停车位"), answers);

        // Rebinding to position 2, which has three options, shows rdo0 and hides the text box.
        adapter.onBindViewHolder(row, 2);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.rdo0).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.editText).getVisibility());
    }

    private void answerAndSend(Class<? extends Activity> screen, String phone) throws Exception {
        AppPreferences.setUserId(Steps.register(phone, "secret"));
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_research_recyclerView);
        Await.until(() -> list.getChildCount() == 3);
        View submit = activity.findViewById(R.id.activity_research_submit);

        // Only the two choice questions are answered, so submit complains that the survey is
        // incomplete.
        list.getChildAt(0).findViewById(R.id.rdo0).performClick();
        list.getChildAt(1).findViewById(R.id.rdo3).performClick();
        click(submit);
        assertEquals("请填写全部调查内容", ShadowToast.getTextOfLatestToast());

        TextView written = list.getChildAt(2).findViewById(R.id.editText);
        // A whitespace-only written answer gets a different toast from a missing one.
        written.setText("   ");
        click(submit);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        written.setText("希望增加停车位");
        click(submit);
        // The confirmation dialog appears asynchronously after a valid submit.
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the dialog finishes the survey screen.
        dialog.findViewById(R.id.dialog_research_ok).performClick();
        assertTrue(activity.isFinishing());
    }
}
