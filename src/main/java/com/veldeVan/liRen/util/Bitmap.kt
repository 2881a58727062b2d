/*
 * Compresses a bitmap as JPEG into a file, lowering quality until the bytes fit targetSize. The
 * bytes are built in memory first, so only the chosen result is written, and the same File is
 * returned.
 */
package com.veldeVan.liRen.util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap扩展
 */

fun Bitmap.compressToFile(targetSize: Int, file: File): File {
    val outputStream = ByteArrayOutputStream()
    outputStream.use {
        // The file is opened, and so emptied, before compression begins.
        FileOutputStream(file).use { fileOutputStream ->
            compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            // lower the JPEG quality step by step, down to 0, until the data fits targetSize bytes
            var quality = 90
            // Every pass compresses the bitmap again at 100, then 90, 80, and so on.
            while (outputStream.toByteArray().size > targetSize && quality >= 0) {
                outputStream.reset()
                compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                quality -= 10
            }
            // Bytes reach the file only once, after the size check passes.
            outputStream.writeTo(fileOutputStream)
        }
    }
    // The returned File is the argument itself.
    return file
}
