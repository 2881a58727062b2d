/*
 * Polls a condition in Robolectric tests. The main looper runs before each check, so answers
 * posted there are delivered before the condition is read.
 */
package com.veldeVan.liRen;

import android.os.Looper;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Waits for a request to come back: runs the main looper (where the answers are observed) until the
 * condition holds.
 */
public final class Await {
    private Await() {
    }

    public static void until(Callable<Boolean> condition) throws Exception {
        // Ten seconds of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // Checked after the condition, so a condition met on the last pass still returns.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the condition");
            }
            // Sleeps between passes so that work on other threads can progress.
            Thread.sleep(20);
        }
    }
}
