/*
 * Converts a dp value to whole pixels, rounding with the system display density.
 */
package com.veldeVan.liRen.util

import android.content.res.Resources

fun Float.dp2px(): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (this * scale + 0.5f).toInt()
}
