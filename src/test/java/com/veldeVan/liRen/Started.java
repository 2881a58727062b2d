/*
 * Waits until an activity has started another one and returns that intent, or its class name.
 */
package com.veldeVan.liRen;

import android.app.Activity;
import android.content.Intent;

import static org.robolectric.Shadows.shadowOf;

/**
 * The next activity a screen started, waited for (the screens often start it from an answer).
 */
public final class Started {
    private Started() {
    }

    public static Intent next(Activity activity) throws Exception {
        Intent[] started = new Intent[1];
        // Robolectric removes the intent it returns, so each call gets the next start and a repeat
        // call waits for a newer one; the array lets the lambda hand the intent out.
        Await.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    public static String nextName(Activity activity) throws Exception {
        return next(activity).getComponent().getClassName();
    }
}
