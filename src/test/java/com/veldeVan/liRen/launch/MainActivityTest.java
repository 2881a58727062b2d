/*
 * Drives MainActivity over the stub backend. Creating it must start UpdateService, its pager holds
 * four pages, and the shared action bar changes its left and right targets with the selected page.
 * Page 0 opens search and a web page, page 1 sets the middle title, and page 3 opens login or
 * settings. The second test shows that the page-3 profile icon depends on the stored user id: a
 * freshly registered user gets the details form, and id 9001 gets the profile screen.
 */
package com.veldeVan.liRen.launch;

import android.support.v4.view.ViewPager;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.common.WebViewActivity;
import com.veldeVan.liRen.homepage.diagnosis.SearchActivity;
import com.veldeVan.liRen.launch.service.UpdateService;
import com.veldeVan.liRen.login.LoginActivity;
import com.veldeVan.liRen.login.RegisterDetailActivity;
import com.veldeVan.liRen.login.Steps;
import com.veldeVan.liRen.me.ProfileDetailActivity;
import com.veldeVan.liRen.me.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.view.View;
import android.widget.TextView;

import static com.veldeVan.liRen.Started.nextName;
import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void fourPagesEachSetTheBarAndTheUpdateCheckRuns() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update check is started as a service during setup, so it is the first started
        // service that the shadow records.
        assertEquals(UpdateService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // The same bar view serves every page; changing pages rewires its text and click targets,
        // so the same lookups are repeated after each setCurrentItem.
        View bar = main.findViewById(R.id.ab);

        // click drains the main looper after the tap, so the started intent is already recorded
        // when nextName reads it.
        click(bar.findViewById(R.id.actionBar_leftTv));
        assertEquals(SearchActivity.class.getName(), nextName(main));
        click(bar.findViewById(R.id.actionBar_rightTv));
        assertEquals(WebViewActivity.class.getName(), nextName(main));

        pager.setCurrentItem(1);
        assertEquals("服务", ((TextView) bar.findViewById(R.id.actionBar_midTv)).getText().toString());
        pager.setCurrentItem(3);
        click(bar.findViewById(R.id.actionBar_leftTv));
        assertEquals(LoginActivity.class.getName(), nextName(main));
        click(bar.findViewById(R.id.actionBar_rightTv));
        assertEquals(SettingActivity.class.getName(), nextName(main));
    }

    @Test
    public void theProfileIconOpensTheDetailsFormOrTheProfileAsTheUserStands() throws Exception {
        // A user just registered through the stub has no details filled in yet, and that is the
        // case that routes to RegisterDetailActivity.
        AppPreferences.setUserId(Steps.register("13300000001", "pw"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        View profileIcon = main.findViewById(R.id.ab).findViewById(R.id.actionBar_leftTv);
        click(profileIcon);
        assertEquals(RegisterDetailActivity.class.getName(), nextName(main));

        // The stored id is changed while the activity is already open and the outcome still
        // changes, so the icon reads the preference when it is tapped, not when the activity is
        // created.
        AppPreferences.setUserId("9001");
        click(profileIcon);
        assertEquals(ProfileDetailActivity.class.getName(), nextName(main));
    }
}
