/*
 * Starts ResultActivity with a search keyword through the Intent its start method builds, and
 * waits until the department, doctor and disease items show the stub backend's matches. It then
 * opens the more-doctors list and expects one entry. Finally it searches again from the search bar
 * with a keyword that matches nothing and expects all three sections to be hidden.
 */
package com.veldeVan.liRen.homepage.diagnosis;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.veldeVan.liRen.Started.next;
import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    /**
     * Returns a TextView's text as a String, so it can be compared with equals inside a wait.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFirstDepartmentDoctorAndDiseaseAndTheMoreListsShowThemAll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResultActivity.start(app, "乳腺");
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Lookups go through the decor view, so items in any section of the window are found.
        View screen = result.getWindow().getDecorView();
        Await.until(() -> "乳腺".equals(text(screen, R.id.itemDeptName)));
        assertEquals("李红", text(screen, R.id.itemDoctorName));
        assertEquals("乳腺增生", text(screen, R.id.itemDiseaseName));

        click(result.findViewById(R.id.activity_searchResult_doctorMore));
        MoreDoctorActivity more = Robolectric.buildActivity(MoreDoctorActivity.class, next(result)).setup().get();
        // The count is read from the adapter and not from the child views, so it does not depend
        // on layout having run.
        assertEquals(1, ((RecyclerView) more.findViewById(R.id.rv)).getAdapter().getItemCount());

        // searching again from the bar: nothing matches, so every section goes
        ((EditText) result.findViewById(R.id.view_searchBar_keyword)).setText("骨折");
        click(result.findViewById(R.id.view_searchBar_right));
        // Waiting on the department section covers the new request, and the other two sections are
        // checked after it.
        Await.until(() -> result.findViewById(R.id.deptContainer).getVisibility() == View.GONE);
        assertEquals(View.GONE, result.findViewById(R.id.doctorContainer).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.diseaseContainer).getVisibility());
    }
}
