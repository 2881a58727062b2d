/*
 * Checks the profile tab of MainActivity, the pager's page at index 3, in both login states.
 * Logged out, the login block is visible, and register, login and even the favourites row all lead
 * to sign-in screens. Logged in, the user id line appears and each row opens its own page.
 * nextName is compared with the class name of the screen that each click should start.
 */
package com.veldeVan.liRen.me;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.launch.MainActivity;
import com.veldeVan.liRen.login.LoginActivity;
import com.veldeVan.liRen.login.RegisterNewUserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.veldeVan.liRen.Started.nextName;
import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    /**
     * Builds MainActivity and switches its pager to index 3 so the profile page's views can be
     * looked up.
     */
    private static MainActivity profilePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        return main;
    }

    @Test
    public void loggedOutItOffersLoginAndRegisterAndEveryRowAsksForALogin() throws Exception {
        // No user id is set in this test, so the page is expected to render in its logged-out
        // state.
        MainActivity main = profilePage();
        assertEquals(View.VISIBLE, main.findViewById(R.id.login).getVisibility());
        click(main.findViewById(R.id.fragment_profile_register));
        assertEquals(RegisterNewUserActivity.class.getName(), nextName(main));
        click(main.findViewById(R.id.fragment_profile_login));
        assertEquals(LoginActivity.class.getName(), nextName(main));
        // The favourites row needs a login, so while logged out it opens LoginActivity instead of
        // FavoriteActivity.
        click(main.findViewById(R.id.fragment_profile_myFavorite));
        assertEquals(LoginActivity.class.getName(), nextName(main));
    }

    @Test
    public void loggedInItShowsTheIdAndTheRowsOpenTheirPages() throws Exception {
        // This id is not registered with the backend; the test only checks what the page shows and
        // which screens its rows start.
        AppPreferences.setUserId("9001");
        MainActivity main = profilePage();
        TextView id = main.findViewById(R.id.userId);
        // The id is shown with an "ID: " prefix, and both its text and its visibility change
        // asynchronously, so the wait checks both.
        Await.until(() -> "ID: 9001".contentEquals(id.getText()) && id.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.login).getVisibility());
        click(main.findViewById(R.id.fragment_profile_myAppointment));
        assertEquals(ApptActivity.class.getName(), nextName(main));
        click(main.findViewById(R.id.fragment_profile_myFavorite));
        assertEquals(FavoriteActivity.class.getName(), nextName(main));
    }
}
