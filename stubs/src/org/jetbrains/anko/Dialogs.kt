/*
 * Stand-in for Anko's alert builder (org.jetbrains.anko, not served by any registry): the members
 * the app calls, written from its callers.
 */
package org.jetbrains.anko

import android.content.Context
import android.content.DialogInterface

interface AlertBuilder<out D : DialogInterface> {
    fun setTitleAndMessage(title: String?, message: String)
    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun show(): D
}

interface AlertBuilderFactory<out D : DialogInterface> {
    fun create(context: Context): AlertBuilder<D>
}

fun <D : DialogInterface> Context.alert(
    factory: AlertBuilderFactory<D>,
    message: String,
    title: String? = null,
    init: (AlertBuilder<D>.() -> Unit)? = null
): AlertBuilder<D> = factory.create(this).apply {
    setTitleAndMessage(title, message)
    init?.invoke(this)
}
