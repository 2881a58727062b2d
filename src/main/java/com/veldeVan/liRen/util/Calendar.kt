/*
 * Formats Calendar dates, weekdays and times as the app's display strings. The top-level overloads
 * take either a year, month and day or a Calendar, and they route through the extension functions,
 * so both ways give the same text.
 */
package com.veldeVan.liRen.util

import java.util.Calendar
import java.util.Locale

/**
 * 日历扩展
 */

fun Calendar.getFormattedDate(): String {
    // Calendar.MONTH is zero-based, so month 0 prints as 01.
    return String.format("%4d-%02d-%02d", get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DATE))
}

// month is zero-based, as in Calendar
fun getFormattedDate(year: Int, month: Int, dayOfMonth: Int): String {
    // %4d pads a year below 1000 with spaces rather than zeros; the fixed locale keeps the digits
    // from depending on the device's language.
    return String.format(Locale.CHINESE, "%4d-%02d-%02d", year, month + 1, dayOfMonth)
}

fun Calendar.getDayOfWeek(): String {
    // This returns the short weekday name in simplified Chinese.
    return getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT_FORMAT, Locale.SIMPLIFIED_CHINESE)
}

fun getDayOfWeek(year: Int, month: Int, dayOfMonth: Int): String {
    // set() keeps the current time of day. Only the date fields change, and month is zero-based.
    return Calendar.getInstance().apply { set(year, month, dayOfMonth) }.getDayOfWeek()
}

fun Calendar.getHourAndMinute(): String {
    // The hour is on the 24-hour clock and zero-padded: 9:05 in the evening prints 21:05, and
    // seven minutes past midnight prints 00:07.
    return String.format(Locale.CHINESE, "%02d:%02d", get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE))
}

/** The extensions called with the calendar as the argument (the JVM names keep them apart). */
@JvmName("getFormattedDateOf")
fun getFormattedDate(calendar: Calendar): String = calendar.getFormattedDate()

/**
 * Java sees this as CalendarKt.getDayOfWeekOf(calendar), because the extension already compiles to
 * getDayOfWeek(Calendar).
 */
@JvmName("getDayOfWeekOf")
fun getDayOfWeek(calendar: Calendar): String = calendar.getDayOfWeek()
