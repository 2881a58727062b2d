/*
 * Checks BitmapKt.compressToFile for the case where even the lowest JPEG quality cannot meet the
 * size limit.
 */
package com.veldeVan.liRen.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BitmapKtTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aBitmapStillTooBigAtQualityZeroIsWrittenAtQualityZero() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // A 200 by 200 solid red bitmap cannot fit in 10 bytes at any quality, so the function
        // must still write the quality-zero result to the file and return it.
        File file = BitmapKt.compressToFile(bitmap, 10, folder.newFile("avatar.jpg"));
        assertTrue(file.length() > 10);
    }
}
