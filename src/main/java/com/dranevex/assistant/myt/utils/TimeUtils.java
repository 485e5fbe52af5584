/*
 * Builds date strings relative to the current day from a Calendar in the default time zone, and
 * hands each to DateTimeUtils.formatDate. Several public methods are plain aliases of getTodayDate
 * or getDefaultStartDate.
 */
package com.dranevex.assistant.myt.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

// Dates as "yyyy-MM-dd", counted from today.
public class TimeUtils {
    private static String format(Calendar calendar) {
        return DateTimeUtils.formatDate(calendar.getTimeInMillis());
    }

    private static String daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so -7 from the 3rd of a month lands
        // in the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar);
    }

    public static String getTodayDate() {
        return daysFromToday(0);
    }

    public static String getToday() { return getTodayDate(); }

    public static String getCurrentDateTime() { return getTodayDate(); }

    public static String getDefaultEndDate() { return getTodayDate(); }

    public static String getYesterday() {
        return daysFromToday(-1);
    }

    // A week back from today.
    public static String getDefaultStartDate() {
        return daysFromToday(-7);
    }

    public static String getStartDate() { return getDefaultStartDate(); }

    // Monday to Sunday of this week, "start,end".
    public static String getWeekRange() {
        Calendar calendar = Calendar.getInstance();
        // The first day of the week is set before DAY_OF_WEEK, so the Monday chosen starts the
        // Monday-to-Sunday week that holds today; on a Sunday that is six days back.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String start = format(calendar);
        // Six days after Monday is the Sunday of the same week, even across a month or year end.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return start + "," + format(calendar);
    }

    public static String getMonthStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar);
    }

    public static String getMonthEnd() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum follows the current month and year, e.g. 30 for a 30-day month and 29
        // for February in a leap year.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar);
    }

    public static String formatPattern(String pattern, int seconds) {
        // The seconds are multiplied as a long because seconds times 1000 overflows int for any
        // recent time; the pattern is applied in the default locale and time zone.
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000L));
    }
}
