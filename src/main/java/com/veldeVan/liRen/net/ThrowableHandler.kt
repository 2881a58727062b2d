/*
 * Consumer for errors from network requests. It logs the throwable at error level when the tag
 * allows, then shows a toast chosen by exception type, and on an AuthException it also opens
 * LoginActivity. The tag defaults to the context's simple class name plus "TC".
 */
package com.veldeVan.liRen.net

import android.content.Context
import android.util.Log
import com.veldeVan.liRen.R
import com.veldeVan.liRen.common.exception.AuthException
import com.veldeVan.liRen.common.exception.ServerErrorException
import com.veldeVan.liRen.login.LoginActivity
import io.reactivex.functions.Consumer
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.toast

/**
 * A handler to handle throwables during network requesting time.
 */
class ThrowableHandler(val context: Context,
                       val tag: String = "${context.javaClass.simpleName}TC"): Consumer<Throwable>, AnkoLogger {

    /**
     * Gives AnkoLogger the constructor tag, so the isLoggable check and Log.e use the same tag.
     */
    override val loggerTag: String
        get() = tag

    override fun accept(e: Throwable) {
        // do any exception handling in here
        if (Log.isLoggable(loggerTag, Log.ERROR)) {
            Log.e(loggerTag, e.toString())
        }
        // Any other throwable gets the generic network-error string instead of its own message.
        when (e) {
            is AuthException -> {
                context.applicationContext.toast(e.message!!)
                LoginActivity.start(context)
            }
            is ServerErrorException -> context.applicationContext.toast(e.message!!)
            else -> context.applicationContext.toast(R.string.toast_network_error)
        }
    }

}
