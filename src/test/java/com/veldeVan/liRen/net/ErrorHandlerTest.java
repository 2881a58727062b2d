/*
 * Checks that ErrorHandler turns an auth failure into a toast and a jump to the login screen.
 * Registering user "0" is answered with status 10086, ResponseDataMapper turns that status into an
 * error, and the handler, bound to a bare activity, reacts to it.
 */
package com.veldeVan.liRen.net;

import android.app.Activity;

import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreen() {
        // A plain Activity is enough to serve as the context from which the handler starts
        // LoginActivity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An unknown user id: the server answers 10086.
        ApiClient.userService().registerUser("0", "", "", "", "")
                .map(new ResponseDataMapper<Void>())
                .subscribe(nothing -> { }, new ErrorHandler(activity, "ErrorHandlerTest"));
        // The assertions run right after subscribe with no wait, so the test relies on the error
        // reaching the handler before subscribe returns.
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
