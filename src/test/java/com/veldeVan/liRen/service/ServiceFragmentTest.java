/*
 * Checks the service tab of MainActivity, the pager's page at index 1. It loads three packages and
 * eight doctors from the stub backend, the obstetrics entry opens SpecialDeptActivity with
 * department "2", and the more-packages link opens PackageActivity.
 */
package com.veldeVan.liRen.service;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.homepage.diagnosis.SpecialDeptActivity;
import com.veldeVan.liRen.homepage.diagnosis.pojo.DeptInfo;
import com.veldeVan.liRen.launch.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

import static com.veldeVan.liRen.Started.next;
import static com.veldeVan.liRen.Started.nextName;
import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ServiceFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void theServicePageShowsThePackagesTheDepartmentsAndTheDoctors() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView packages = main.findViewById(R.id.rvPackage);
        LinearLayout doctors = main.findViewById(R.id.doctorContainer);
        // The two lists load separately, so the wait covers both counts. Doctors are added as
        // child views of a LinearLayout, so they are counted as children rather than adapter
        // items.
        Await.until(() -> packages.getAdapter().getItemCount() == 3 && doctors.getChildCount() == 8);

        click(main.findViewById(R.id.obstetrical));
        Intent dept = next(main);
        assertEquals(SpecialDeptActivity.class.getName(), dept.getComponent().getClassName());
        // The department travels as a Serializable DeptInfo under the "DATA_DEPT" key, so the
        // sending and receiving screens must use the same key.
        assertEquals("2", ((DeptInfo) dept.getSerializableExtra("DATA_DEPT")).getId());
        click(main.findViewById(R.id.morePackage));
        assertEquals(PackageActivity.class.getName(), nextName(main));
    }
}
