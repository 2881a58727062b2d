/*
 * Stand-in for Anko's Context helpers (org.jetbrains.anko, not served by any registry): toasts,
 * intents, view lookup and dimensions, the members the app calls, written from its callers.
 */
package org.jetbrains.anko

import android.app.Activity
import android.app.Service
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import java.io.Serializable

fun Context.toast(message: CharSequence): Toast =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

fun Context.toast(message: Int): Toast =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

inline fun <reified T : View> Activity.find(id: Int): T = findViewById(id)

/** An intent for T carrying the given extras (strings, numbers, booleans or Serializables). */
inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
    Intent(this, T::class.java).putExtras(params)

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(intentFor<T>(*params))

inline fun <reified T : Service> Context.startService(vararg params: Pair<String, Any?>) =
    startService(intentFor<T>(*params))

fun Intent.putExtras(params: Array<out Pair<String, Any?>>): Intent = apply {
    for ((key, value) in params) {
        // Values other than String, Int, Long and Boolean are cast to Serializable, so a
        // Parcelable or a non-String CharSequence throws ClassCastException here, where Anko's own
        // intentFor stores them with their matching putExtra.
        when (value) {
            is String -> putExtra(key, value)
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            else -> putExtra(key, value as Serializable?)
        }
    }
}

/** Opens url in a browser; false when no app can show it. */
fun Context.browse(url: String, newTask: Boolean = false): Boolean = try {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
        if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    })
    true
} catch (e: ActivityNotFoundException) {
    false
}
