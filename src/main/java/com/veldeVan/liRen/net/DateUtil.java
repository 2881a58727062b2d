package com.veldeVan.liRen.net;

import java.util.Calendar;
import java.util.Locale;

/**
 * Static utilities for date operations
 */
public class DateUtil {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 must stay Sunday.
     */
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private DateUtil() {
    }

    /**
     * Format date like '2011-02-12'
     *
     * @param year  Year, Common Era.
     * @param month Month, from 0 to 11.
     * @param day   Day of month.
     * @return Well-formatted date string.
     */
    public static String formatDate(int year, int month, int day) {
        // The month is zero-based on input and shifted for display: formatDate(2011, 1, 12) gives
        // "2011-02-12". %4d pads years below 1000 with spaces, not zeros.
        return String.format(Locale.CHINESE, "%4d-%02d-%02d", year, month + 1, day);
    }

    /**
     * Format date like '2011-02-12'
     *
     * @param millis Unix time stamp.
     * @return Well-formatted date string.
     */
    public static String formatDate(long millis) {
        // Uses the default time zone, so the same millis can give a different date on devices in
        // other zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return formatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Get weekday of date.
     *
     * @param year  Year, Common Era.
     * @param month Month, from 0 to 11.
     * @param day   Day of month.
     * @return The weekday of the date.
     */
    public static String weekdayOf(int year, int month, int day) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday)
        Calendar calendar = Calendar.getInstance();
        // Only the date fields are set, and the time of day stays at now. This does not change the
        // weekday.
        calendar.set(year, month, day);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        return WEEKDAYS[weekday - 1];
    }

    /**
     * Get weekday of date.
     *
     * @param millis Unix time stamp.
     * @return The weekday of the date.
     */
    public static String weekdayOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Get month of date.
     *
     * @param millis Unix time stamp.
     * @return The month of the date as a string.
     */
    public static String monthOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Adds one because Calendar.MONTH is zero-based. March gives "3", with no zero padding.
        return Integer.toString(calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * Get day of month of date.
     *
     * @param millis Unix time stamp.
     * @return The day of month of the date as a string.
     */
    public static String dayOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
    }

}
