/*
 * Stand-in for Anko's logging (org.jetbrains.anko, not served by any registry): the members the app
 * calls, written from its callers. Messages go to android.util.Log under the logger's tag.
 */
package org.jetbrains.anko

import android.util.Log

interface AnkoLogger {
    val loggerTag: String
        get() = javaClass.simpleName.take(23)
}

private inline fun AnkoLogger.log(level: Int, message: Any?, thr: Throwable?,
                                  write: (String, String, Throwable?) -> Unit) {
    if (Log.isLoggable(loggerTag, level)) write(loggerTag, message.toString(), thr)
}

fun AnkoLogger.debug(message: Any?, thr: Throwable? = null) =
    log(Log.DEBUG, message, thr) { tag, msg, t -> Log.d(tag, msg, t) }

fun AnkoLogger.info(message: Any?, thr: Throwable? = null) =
    log(Log.INFO, message, thr) { tag, msg, t -> Log.i(tag, msg, t) }

/** The message is built only when the tag logs at INFO. */
fun AnkoLogger.info(message: () -> Any?) {
    if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, message().toString())
}

fun AnkoLogger.warn(message: Any?, thr: Throwable? = null) =
    log(Log.WARN, message, thr) { tag, msg, t -> Log.w(tag, msg, t) }

fun AnkoLogger.error(message: Any?, thr: Throwable? = null) =
    log(Log.ERROR, message, thr) { tag, msg, t -> Log.e(tag, msg, t) }
