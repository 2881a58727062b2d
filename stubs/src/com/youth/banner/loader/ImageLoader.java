/* Stand-in for com.youth.banner's ImageLoader (not served): the app says how a banner image loads. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
