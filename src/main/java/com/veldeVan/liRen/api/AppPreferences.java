/*
 * Stores app-wide settings in one private SharedPreferences file through static accessors: the
 * user id that marks a login, pregnancy and due-date times, the last verification phone number and
 * code, and a first-launch flag. init must run once before any other method, because every
 * accessor uses the static prefs field and throws a NullPointerException while it is null. Writes
 * use apply(), so reads see the new value at once while the disk write finishes in the background.
 */
package com.veldeVan.liRen.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.veldeVan.liRen.login.pojo.VerificationInfo;

public class AppPreferences {
    private static final String PREFS_NAME = "preferences";
    private static final String PREGNANT_MILLIS_KEY = "PREGNANT_MILLIS";
    private static final String DUE_DATE_MILLIS_KEY = "DUE_DATE_MILLIS";
    private static final String USER_ID_KEY = "USER_ID";
    private static final String VERIFICATION_PHONE_KEY = "VERIFICATION_PHONE_NO";
    private static final String VERIFICATION_CODE_KEY = "VERIFICATION_CODE";
    private static final String IS_FIRST_LAUNCH_KEY = "IS_FIRST_LAUNCH";
    private static SharedPreferences prefs;

    private AppPreferences() {
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Writes an empty string rather than removing the key. getUserId also falls back to an empty
     * string, so isLoggedIn gives false either way.
     */
    public static void clearUserId() {
        setUserId("");
    }

    public static void markNotFirstLaunch() {
        prefs.edit().putBoolean(IS_FIRST_LAUNCH_KEY, false).apply();
    }

    /**
     * Returns -1 while no due date has been saved; the pregnancy time uses the same default.
     */
    public static long getDueDateMillis() {
        return prefs.getLong(DUE_DATE_MILLIS_KEY, -1);
    }

    public static void setDueDateMillis(long dueMillis) {
        prefs.edit().putLong(DUE_DATE_MILLIS_KEY, dueMillis).apply();
    }

    public static long getPregnantMillis() {
        return prefs.getLong(PREGNANT_MILLIS_KEY, -1);
    }

    public static void setPregnantMillis(long pregnantMillis) {
        prefs.edit().putLong(PREGNANT_MILLIS_KEY, pregnantMillis).apply();
    }

    @NonNull
    public static String getUserId() {
        return prefs.getString(USER_ID_KEY, "");
    }

    public static void setUserId(@NonNull String userId) {
        prefs.edit().putString(USER_ID_KEY, userId).apply();
    }

    /**
     * A missing phone number or code comes back as an empty string, so a VerificationInfo is
     * always returned.
     */
    public static VerificationInfo getVerification() {
        return new VerificationInfo(prefs.getString(VERIFICATION_PHONE_KEY, ""), prefs.getString(VERIFICATION_CODE_KEY, ""));
    }

    /**
     * Both values go through one editor and a single apply, so they are stored together. A null
     * verificationInfo throws before anything is written.
     */
    public static void setVerification(VerificationInfo verificationInfo) {
        prefs.edit().putString(VERIFICATION_PHONE_KEY, verificationInfo.getPhoneNumber()).putString(VERIFICATION_CODE_KEY, verificationInfo.getVerificationCode()).apply();
    }

    public static boolean isFirstLaunch() {
        // Stays true until markNotFirstLaunch stores false.
        return prefs.getBoolean(IS_FIRST_LAUNCH_KEY, true);
    }

    public static boolean isLoggedIn() {
        return !getUserId().equals("");
    }
}
