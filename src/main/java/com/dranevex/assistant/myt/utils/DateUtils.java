/*
 * Date helpers that pass each call straight to TimeUtils or DateTimeUtils and return the result
 * unchanged. Parsing and formatting rules are those of the called methods.
 */
package com.dranevex.assistant.myt.utils;

public class DateUtils {
    public static String getTodayDate() { return TimeUtils.getTodayDate(); }

    public static String getDefaultEndDate() { return TimeUtils.getDefaultEndDate(); }

    // "yyyy-MM-dd" to milliseconds.
    public static long parseDate(String date) { return DateTimeUtils.parseDateToMillis(date); }

    // "yyyy-MM-dd HH:mm:ss" to milliseconds.
    public static long parseDateTime(String dateTime) { return DateTimeUtils.parseDateTimeToMillis(dateTime); }

    public static String formatDateTime(long millis) { return DateTimeUtils.formatMillis(millis); }
}
