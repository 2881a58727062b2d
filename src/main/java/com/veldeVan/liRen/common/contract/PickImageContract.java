/*
 * The presenter gets the calling activity and a chooser title; the view then receives either a Uri
 * to crop or a failure call.
 */
package com.veldeVan.liRen.common.contract;

import android.app.Activity;
import android.net.Uri;

/**
 * Picking an image: the presenter opens the chooser; the view gets the picked image or the failure.
 */
public interface PickImageContract {
    interface View {
        void cropImage(Uri source);

        void onChooseImageFailed();
    }

    interface Presenter {
        void chooseImage(Activity activity, CharSequence title);
    }
}
