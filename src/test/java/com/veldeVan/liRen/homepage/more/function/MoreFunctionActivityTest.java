/*
 * Checks the reminders entry on the more-functions screen. Without a user id it leads to login,
 * and once an id is stored in AppPreferences it opens the reminder list. The id is set only
 * locally, so no backend is started.
 */
package com.veldeVan.liRen.homepage.more.function;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.veldeVan.liRen.Started.nextName;
import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MoreFunctionActivityTest {

    @Test
    public void theRemindersAskForALogin() throws Exception {
        MoreFunctionActivity more = Robolectric.buildActivity(MoreFunctionActivity.class).setup().get();
        click(more.findViewById(R.id.queryNotification));
        assertEquals(LoginActivity.class.getName(), nextName(more));

        // Setting any id here changes the outcome of the very next click on the same screen.
        AppPreferences.setUserId("9001");
        click(more.findViewById(R.id.queryNotification));
        assertEquals(NotificationActivity.class.getName(), nextName(more));
    }
}
