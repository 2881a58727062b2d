package com.veldeVan.liRen.net;

import android.content.res.Resources;

/**
 * Static utilities for display apis
 */
public class DisplayUtil {

    /**
     * Read once from system metrics when the class loads.
     */
    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    private DisplayUtil() {
    }

    /**
     * Convert dp to px, dp = density independent pixels
     */
    public static int dp2px(float dp) {
        // Adding 0.5 rounds to nearest. At density 1.5, 10dp gives 15px and 3dp gives 5px (4.5 +
        // 0.5).
        return (int) (dp * density + 0.5f);
    }

}
