/*
 * Opens DiagnosisActivity against the stub backend and checks three ways out of it. The common
 * diseases arrive as a TagView whose children are rows of TextView tags. The test flattens those
 * rows, expects ten tags with a given first label, and follows the first tag's click to
 * DiseaseActivity, where it waits for the recommended doctors and checks the first doctor's name.
 * The breast department button leads to SpecialDeptActivity showing that department and its
 * doctor, and the self-diagnosis button starts SearchActivity.
 */
package com.veldeVan.liRen.homepage.diagnosis;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.view.TagView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.veldeVan.liRen.Started.next;
import static com.veldeVan.liRen.Started.nextName;
import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiagnosisActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void theCommonDiseasesAreTagsOpeningTheirDoctorsAndTheDepartmentsOpenTheirPages() throws Exception {
        DiagnosisActivity diagnosis = Robolectric.buildActivity(DiagnosisActivity.class).setup().get();
        TagView tags = diagnosis.findViewById(R.id.tagView);
        // Tags appear only after the disease list arrives, so the wait is for any row at all.
        Await.until(() -> tags.getChildCount() > 0);
        // the tags fill rows as wide as the screen: the first row holds several
        assertTrue(((ViewGroup) tags.getChildAt(0)).getChildCount() > 1);
        List<TextView> shown = new ArrayList<>();
        // Rows, and tags within a row, are walked in order, so the shown list follows reading
        // order and index 0 is the first tag.
        for (int row = 0; row < tags.getChildCount(); row++) {
            ViewGroup tagRow = (ViewGroup) tags.getChildAt(row);
            for (int i = 0; i < tagRow.getChildCount(); i++) {
                shown.add((TextView) tagRow.getChildAt(i));
            }
        }
        assertEquals(10, shown.size());   // the first ten of the eleven

        TextView first = shown.get(0);
        assertEquals("妊娠糖尿病", first.getText().toString());
        click(first);
        // Each destination screen is built from the Intent that the click started, taken with
        // next.
        DiseaseActivity disease = Robolectric.buildActivity(DiseaseActivity.class, next(diagnosis)).setup().get();
        Await.until(() -> disease.findViewById(R.id.recommendDoctors).getVisibility() == View.VISIBLE);
        LinearLayout doctors = disease.findViewById(R.id.container);
        assertEquals("王丽华", ((TextView) doctors.findViewById(R.id.itemDoctorName)).getText().toString());

        click(diagnosis.findViewById(R.id.activity_diagnosis_galactophore));
        SpecialDeptActivity dept = Robolectric.buildActivity(SpecialDeptActivity.class, next(diagnosis)).setup().get();
        // The department name loads after setup, so it is waited for; contentEquals compares the
        // CharSequence without converting it.
        Await.until(() -> "乳腺".contentEquals(((TextView) dept.findViewById(R.id.itemDeptName)).getText()));
        // The doctor name is looked up inside the container, so a view with the same id elsewhere
        // on the screen cannot match.
        assertEquals("李红", ((TextView) dept.findViewById(R.id.container).findViewById(R.id.itemDoctorName)).getText().toString());

        click(diagnosis.findViewById(R.id.activity_diagnosis_selfDiagnosis));
        assertEquals(SearchActivity.class.getName(), nextName(diagnosis));
    }
}
