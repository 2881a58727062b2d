/*
 * Stand-in for Umeng share's ShareAction (com.umeng.socialize, a sign-in/share service that no
 * registry serves): no share board and no platform app. open() reports the outcome straight to the
 * listener: success unless ShareAction.failure holds an error.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    /** What open() reports: null reports success (onResult), an error reports onError with it. */
    public static Throwable failure;

    private SHARE_MEDIA[] platforms;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb media) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shares to the first platform of the display list, as if the user had picked it. */
    public void open() {
        // Callbacks all run before open() returns and onCancel never comes; Umeng's reports come
        // later, once the platform app answers.
        SHARE_MEDIA platform = platforms[0];
        listener.onStart(platform);
        if (failure == null) {
            listener.onResult(platform);
        } else {
            listener.onError(platform, failure);
        }
    }
}
