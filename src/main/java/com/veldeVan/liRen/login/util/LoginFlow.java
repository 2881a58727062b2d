package com.veldeVan.liRen.login.util;

import android.app.Activity;
import android.util.Log;

import java.util.Stack;

// Keeps the activities of the login flow so they can be finished together.
public class LoginFlow {
    private static final String TAG = "LoginUtil";
    /**
     * Static, so every pushed activity stays referenced until finishAllActivities empties the
     * stack; no single entry is ever removed.
     */
    private static Stack<Activity> activityStack = new Stack<>();

    private LoginFlow() {
    }

    public static void attach(Activity activity) { init(activity); }
    public static void init(Activity activity) {
        String name = activity.getLocalClassName();
        activityStack.push(activity);
        Log.d(TAG, "addActivityToStack: " + name);
    }

    public static void complete() { enterHome(); }
    public static void enterHome() {
        while (!activityStack.empty()) {
            // Pops newest first; activities already finishing are dropped without a second
            // finish() call.
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                Log.d(TAG, "finishAllActivityInStack: " + activity.getLocalClassName());
                activity.finish();
            }
        }
    }
}
