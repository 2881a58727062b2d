/*
 * Checks AppPreferences' stored values: the first-launch flag, login by user id, and the due and
 * pregnancy dates. Each test starts from Robolectric's fresh application, so nothing stored in one
 * test is seen in another.
 */
package com.veldeVan.liRen.api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The app's Application (App) initialises AppPreferences before any screen reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void firstLaunchIsMarkedOnce() {
        // True on a fresh install until marked, and false after.
        assertTrue(AppPreferences.isFirstLaunch());
        AppPreferences.markNotFirstLaunch();
        assertFalse(AppPreferences.isFirstLaunch());
    }

    @Test
    public void loginStateFollowsTheUserId() {
        // Logged in means that a user id is stored, and clearing the id logs out.
        assertFalse(AppPreferences.isLoggedIn());
        AppPreferences.setUserId("42");
        assertTrue(AppPreferences.isLoggedIn());
        assertEquals("42", AppPreferences.getUserId());
        AppPreferences.clearUserId();
        assertFalse(AppPreferences.isLoggedIn());
    }

    @Test
    public void dueDateIsUnsetUntilStored() {
        // -1 stands for unset in both dates; a stored millisecond value comes back as is.
        assertEquals(-1, AppPreferences.getDueDateMillis());
        assertEquals(-1, AppPreferences.getPregnantMillis());
        AppPreferences.setDueDateMillis(1000L);
        AppPreferences.setPregnantMillis(500L);
        assertEquals(1000L, AppPreferences.getDueDateMillis());
        assertEquals(500L, AppPreferences.getPregnantMillis());
    }
}
