/*
 * Starts MainActivity, whose homepage holds a banner and a grid of tiles, against the stub
 * backend. The test waits until the banner pager has an adapter with at least one page, checks
 * that the no-data view is gone, and waits until the first banner image holds a Glide drawable.
 * Then it clicks each tile from a table of view id and expected activity class, and compares the
 * class name of the next started activity after each click. The table's order is therefore also
 * the order of the clicks.
 */
package com.veldeVan.liRen.homepage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.common.WebViewActivity;
import com.veldeVan.liRen.homepage.appt.ChooseDeptActivity;
import com.veldeVan.liRen.homepage.diagnosis.DiagnosisActivity;
import com.veldeVan.liRen.homepage.doctor.ChooseDoctorActivity;
import com.veldeVan.liRen.homepage.dynamic.DynamicActivity;
import com.veldeVan.liRen.homepage.harmony.HarmonyActivity;
import com.veldeVan.liRen.homepage.health.manage.HealthManageActivity;
import com.veldeVan.liRen.homepage.hospital.summary.HospitalSummaryActivity;
import com.veldeVan.liRen.homepage.more.function.MoreFunctionActivity;
import com.veldeVan.liRen.homepage.navigation.NavigationActivity;
import com.veldeVan.liRen.homepage.pedia.PediaActivity;
import com.veldeVan.liRen.homepage.special.SpecialActivity;
import com.veldeVan.liRen.launch.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.veldeVan.liRen.Started.nextName;
import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomepageFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void theBannerShowsTheTopArticlesAndEachTileOpensItsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner pages through its images in a pager.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.fragment_homepage_banner)).getChildAt(0);
        // The adapter stays null until the banner data arrives, so the null check comes first and
        // both conditions must hold.
        Await.until(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);
        assertEquals(View.GONE, main.findViewById(R.id.fragment_homepage_noData).getVisibility());
        // The wait ends once the first page's image holds a drawable of Glide's own type.
        Await.until(() -> ((ImageView) banner.getChildAt(0)).getDrawable() instanceof GlideDrawable);

        // Each row pairs a view id with the Activity class it should start. Rows are Object
        // arrays, which is why the loop casts both entries, and adding a tile means adding a row
        // here.
        Object[][] tiles = {
                {R.id.fragment_homepage_information, WebViewActivity.class},
                {R.id.fragment_homepage_appointment, ChooseDeptActivity.class},
                {R.id.fragment_homepage_diagnosis, DiagnosisActivity.class},
                {R.id.fragment_homepage_department, ChooseDoctorActivity.class},
                {R.id.fragment_homepage_hospitalSummary, HospitalSummaryActivity.class},
                {R.id.fragment_homepage_specialize, SpecialActivity.class},
                {R.id.fragment_homepage_encyclopedia, PediaActivity.class},
                {R.id.fragment_homepage_activity, DynamicActivity.class},
                {R.id.fragment_homepage_healthManager, HealthManageActivity.class},
                {R.id.fragment_homepage_harmony, HarmonyActivity.class},
                {R.id.fragment_homepage_navigation, NavigationActivity.class},
                {R.id.fragment_homepage_moreFunction, MoreFunctionActivity.class},
        };
        for (Object[] tile : tiles) {
            click(main.findViewById((Integer) tile[0]));
            // Each click is checked before the next tile is clicked, so every started activity is
            // matched to the tile that started it.
            assertEquals(((Class<?>) tile[1]).getName(), nextName(main));
        }
    }
}
