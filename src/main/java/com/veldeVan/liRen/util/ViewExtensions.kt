/*
 * Switches a view between visible, invisible and gone in one call.
 */
package com.veldeVan.liRen.util

import android.view.View

fun View.gone() {
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * INVISIBLE still takes up layout space, unlike gone().
 */
fun View.hide() {
    this.visibility = View.INVISIBLE
}
