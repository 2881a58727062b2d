/*
 * Stand-in for Anko's appcompat-v7 alert factory (not served by any registry): builds the alerts
 * with the support library's AlertDialog.
 */
package org.jetbrains.anko.appcompat.v7

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AlertBuilderFactory

object Appcompat : AlertBuilderFactory<AlertDialog> {
    override fun create(context: Context): AlertBuilder<AlertDialog> = object : AlertBuilder<AlertDialog> {
        private val builder = AlertDialog.Builder(context)

        override fun setTitleAndMessage(title: String?, message: String) {
            builder.setTitle(title).setMessage(message)
        }

        override fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
            builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
        }

        override fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
            builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
        }

        override fun show(): AlertDialog = builder.show()
    }
}
