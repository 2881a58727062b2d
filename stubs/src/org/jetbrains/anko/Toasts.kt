/*
 * Stand-in for Anko's toasts (org.jetbrains.anko, not served by any registry): the members the app
 * calls, written from its callers.
 */
package org.jetbrains.anko

import android.content.Context
import android.widget.Toast

fun Context.toast(message: Int): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
