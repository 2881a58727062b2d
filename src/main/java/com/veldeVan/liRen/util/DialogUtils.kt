/*
 * Context helpers: a confirm or cancel dialog, and the SHA-1 fingerprint of the app's first
 * signing certificate.
 */
package com.veldeVan.liRen.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest
import java.util.Locale
import org.jetbrains.anko.alert
import org.jetbrains.anko.appcompat.v7.Appcompat

/**
 * 对话框工具
 */
private val YES = "确定"
private val NO = "取消"

fun Context.showDialog(title: String, msg: String = "", onPositive: () -> Unit) {
    alert(Appcompat, message = msg, title = title) {
        // Runs the callback before dismissing.
        positiveButton(YES) {
            onPositive.invoke()
            it.dismiss()
        }
        negativeButton(NO) { it.dismiss() }
    }.show()
}

@SuppressLint("PackageManagerGetSignatures")
fun Context.sha1(): String {
    val signature = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0]
    val sign = signature.toByteArray()
    val md = MessageDigest.getInstance("SHA1")
    val dig = md.digest(sign)
    val sb = StringBuilder()
    for (b in dig) {
        // Masking with 0xFF keeps negative bytes positive, so -1 gives "FF"; a single digit like
        // "A" is padded to "0A" below.
        val s = Integer.toHexString(b.toInt() and 0xFF).toUpperCase(Locale.US)
        if (1 == s.length) {
            sb.append("0")
        }
        sb.append(s).append(":")
    }
    // Drops the trailing colon; a 20-byte SHA-1 digest gives 20 pairs and 59 characters.
    return sb.substring(0, sb.length - 1)
}
