/*
 * Covers choosing a doctor in two ways. The first test is a UI flow: tap the obstetrics
 * department, wait for its doctor list, then narrow the list with the department and title filters
 * and open a doctor. The second test drives the presenter alone through a dynamic proxy of
 * ChooseDoctorView. The proxy records each callback name and marks any callback that ran off the
 * main looper. The helper pick opens a filter's list and taps one of its rows.
 */
package com.veldeVan.liRen.homepage.doctor;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.homepage.appt.ChooseDeptActivity;
import com.veldeVan.liRen.homepage.doctor.contract.ChooseDoctorContract.ChooseDoctorView;
import com.veldeVan.liRen.homepage.doctor.presenter.ChooseDoctorPresenterImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.veldeVan.liRen.Started.next;
import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChooseDoctorActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void aDepartmentShowsItsDoctorsTheFiltersNarrowThemAndARowOpensTheDoctor() throws Exception {
        ChooseDeptActivity depts = Robolectric.buildActivity(ChooseDeptActivity.class).setup().get();
        // Tapping the department starts ChooseDoctorActivity, and next(depts) takes the intent it
        // recorded.
        click(depts.findViewById(R.id.activity_choose_dept_obstetrical));
        ChooseDoctorActivity choose = Robolectric.buildActivity(ChooseDoctorActivity.class, next(depts)).setup().get();
        RecyclerView doctors = choose.findViewById(R.id.activity_choose_doctor_recyclerView);
        // Waiting for both the single doctor and the hidden cover ensures loading has finished
        // before a filter is touched.
        Await.until(() -> doctors.getAdapter().getItemCount() == 1
                && choose.findViewById(R.id.activity_choose_doctor_cover).getVisibility() == View.GONE);

        // The expected counts come from the stub data: the department list starts at 1, all
        // departments gives 8, and title row 1 narrows that to 3.
        pick(choose, R.id.activity_choose_doctor_filterDept, 0);   // 全部科室
        Await.until(() -> doctors.getAdapter().getItemCount() == 8);
        pick(choose, R.id.activity_choose_doctor_filterTitle, 1);  // 主任医师
        Await.until(() -> doctors.getAdapter().getItemCount() == 3);

        // The adapter count can be correct before layout has made any rows, so the test waits for
        // child views before clicking one.
        Await.until(() -> doctors.getChildCount() > 0);
        click(doctors.getChildAt(0));
        Intent doctor = next(choose);
        assertEquals(DoctorActivity.class.getName(), doctor.getComponent().getClassName());
        // The first row of the filtered list is doctor "1", passed on as DATA_DOCTOR.
        assertEquals("1", doctor.getStringExtra("DATA_DOCTOR"));
    }

    @Test
    public void theFiltersReachTheViewOnTheMainThread() throws Exception {
        // The list is synchronized because the proxy can be invoked from a worker thread while the
        // test thread reads it.
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        ChooseDoctorView view = (ChooseDoctorView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ChooseDoctorView.class}, (proxy, method, args) -> {
                    // If a callback runs off the main looper, its name gets a suffix, so the
                    // contains checks below fail and the message prints every recorded call.
                    calls.add(method.getName() + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off the main thread"));
                    return null;
                });
        // The same proxy is passed for both constructor arguments, so every callback is recorded
        // in one list.
        new ChooseDoctorPresenterImpl(view, view).requestDeptAndTitleFilters(RuntimeEnvironment.getApplication());
        // The test waits for the title filters and then requires that the department filters have
        // also arrived on the main thread.
        Await.until(() -> calls.contains("showTitleFilters"));
        assertTrue(calls.toString(), calls.contains("showDeptFilters"));
    }

    /** Opens a filter's list and taps its row at the position. */
    private static void pick(ChooseDoctorActivity choose, int filter, int position) throws Exception {
        click(choose.findViewById(filter));
        RecyclerView rows = choose.findViewById(R.id.activity_choose_doctor_filterRecyclerView);
        // Rows are laid out asynchronously, so the row at this position must exist before it is
        // tapped.
        Await.until(() -> rows.getChildCount() > position);
        // The tap goes to the row's filterContainer rather than the row view itself.
        click(rows.getChildAt(position).findViewById(R.id.filterContainer));
    }
}
