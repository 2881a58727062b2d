/*
 * Wraps two platform intents so that a screen starts an image picker or the dialer with one call;
 * there are no instances.
 */
package com.veldeVan.liRen.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Static helpers that start other apps.
 */
public class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Opens a chooser with the given title for picking an image. The picked image comes back to the
     * activity's onActivityResult under requestCode.
     */
    public static void pickImage(Activity activity, CharSequence title, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, title), requestCode);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void dial(Context context, String phoneNumber) {
        // ACTION_DIAL only fills in the number, so no call permission is needed; the number is
        // appended to "tel:" without encoding.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }
}
