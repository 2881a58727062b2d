/*
 * Receives an image pick's outcome: the chosen image's Uri, or a cancel notice.
 */
package com.veldeVan.liRen.common.callback;

import android.net.Uri;

public interface ImagePickCallback {
    void onImagePicked(Uri uri);
    void onCancel();
}
