package com.veldeVan.liRen.homepage.harmony;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.login.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
        answerAndSend(OutpatientResearchActivity.class, "15805000003");
    }

    @Test
    public void theInpatientSurveyIsAnsweredAndSent() throws Exception {
        answerAndSend(HospitalizedResearchActivity.class, "15805000004");
    }

    private void answerAndSend(Class<? extends Activity> screen, String phone) throws Exception {
        AppPreferences.setUserId(Steps.register(phone, "secret"));
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_research_recyclerView);
        Await.until(() -> list.getChildCount() == 3);
        View submit = activity.findViewById(R.id.activity_research_submit);

        list.getChildAt(0).findViewById(R.id.rdo0).performClick();
        list.getChildAt(1).findViewById(R.id.rdo3).performClick();
        click(submit);
        assertEquals("请填写全部调查内容", ShadowToast.getTextOfLatestToast());

        TextView written = list.getChildAt(2).findViewById(R.id.editText);
        written.setText("   ");
        click(submit);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        written.setText("希望增加停车位");
        click(submit);
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_research_ok).performClick();
        assertTrue(activity.isFinishing());
    }
}
