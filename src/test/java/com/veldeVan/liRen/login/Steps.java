package com.veldeVan.liRen.login;

import android.os.Looper;
import android.view.View;

import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.ApiService;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the login tests share: a user registered through the stub backend, and a click that lets
 * ButterKnife's debouncing take the next one.
 */
public final class Steps {
    private Steps() {
    }

    /** Registers the phone with the password (code, phone, password) and answers the user id. */
    public static String register(String phone, String password) {
        ApiService.UserApi api = ApiClient.feedbackService();
        api.sendRegisterCode(phone).blockingFirst();
        String id = api.isPhoneRegistered(phone).blockingFirst().getData();
        api.registerPassword(id, password, password).blockingFirst();
        return id;
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
