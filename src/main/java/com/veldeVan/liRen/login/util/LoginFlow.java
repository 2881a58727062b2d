package com.veldeVan.liRen.login.util;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Stack;

// Keeps the activities of the login flow so they can be finished together.
public class LoginFlow {
    private static final String TAG = "LoginUtil";
    /**
     * Static; its entries are weak, so an activity that closes on its own is not kept until
     * finishAllActivities empties the stack.
     */
    private static Stack<WeakReference<Activity>> activityStack = new Stack<>();

    private LoginFlow() {
    }

    public static void addActivity(Activity activity) {
        String name = activity.getLocalClassName();
        activityStack.push(new WeakReference<>(activity));
        Log.d(TAG, "addActivityToStack: " + name);
    }

    public static void finishAllActivities() {
        while (!activityStack.empty()) {
            // Pops newest first; activities already collected or finishing are dropped without a
            // second finish() call.
            Activity activity = activityStack.pop().get();
            if (activity != null && !activity.isFinishing()) {
                Log.d(TAG, "finishAllActivityInStack: " + activity.getLocalClassName());
                activity.finish();
            }
        }
    }
}
