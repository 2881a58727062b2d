/*
 * Creates test users on the stub backend by registering a phone number with Steps and then filling
 * in the user's profile.
 */
package com.veldeVan.liRen.me;

import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.login.Steps;

/**
 * Users registered through the stub backend for the profile, package and comment tests.
 */
public final class Users {
    private Users() {
    }

    /** Registers a fresh phone with these details (no inviter) and answers the user id. */
    public static String register(String name, String citizenIdNo, String age) {
        // The phone number is 137 followed by nanoTime modulo 100,000,000. For example, a nanoTime
        // of 12,345,678,901 gives 13745678901.
        String id = Steps.register("137" + System.nanoTime() % 100_000_000L, "pw");
        // The final empty argument leaves the inviter unset.
        ApiClient.userService().registerUser(id, name, citizenIdNo, age, "").blockingFirst();
        return id;
    }
}
