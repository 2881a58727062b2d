/*
 * Stand-in for Umeng share's UMShareAPI (com.umeng.socialize, not served): there is no platform app
 * to hear back from, so it holds nothing.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Drops the result; Umeng's relays it to the share listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
