/*
 * Static helpers that convert between yyyy-MM-dd or yyyy-MM-dd HH:mm:ss text, epoch milliseconds
 * and 10-digit epoch seconds in the default time zone, plus decimal formatters that round half-up.
 * Each call builds its own formatter, so no formatter is shared between threads. Date parse
 * failures are not thrown to the caller; they yield 0, "0" or false depending on the method.
 */
package com.dranevex.assistant.myt.utils;

import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {
    public static double roundDouble(double dou) {
        // US symbols keep the decimal point a dot, so parseDouble can read the text back. "#.00"
        // drops a leading zero: 0.5 becomes ".50" and then 0.5, and 3.14159 becomes 3.14.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);
        return Double.parseDouble(df.format(dou));
    }

    public static float roundFloat(float f) {
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);
        return Float.parseFloat(df.format(f));
    }

    public static long getTodayStartMillis() {
        long timeMillis = System.currentTimeMillis();
        String timeFormat = formatMillis(timeMillis);
        // Formats now, keeps the yyyy-MM-dd part and parses it back with 00:00:00, giving local
        // midnight of today.
        return parseDateTimeToMillis(timeFormat.substring(0, 10) + " 00:00:00");
    }

    public static String formatMillis(long millis) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return dateFormat.format(c.getTime());
    }

    public static String formatTimestamp(Integer timestamp) {
        // Multiplying by 1000L widens to long first, so values above 2,147,483 seconds do not
        // overflow int.
        long timestampNew = timestamp.intValue() * 1000L;
        Timestamp ts = new Timestamp(timestampNew);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String tsStr = "";
        try {
            tsStr = dateFormat.format(ts);
            System.out.println(tsStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tsStr;
    }

    public static String formatMoney(String money) {
        // Uses the default locale's symbols, unlike roundDouble. Text that is not a number throws
        // NumberFormatException from Double.valueOf.
        DecimalFormat format = new DecimalFormat("#0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(Double.valueOf(money));
    }

    public static String formatWithPattern(String money, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(Double.valueOf(money));
    }

    /**
     * Returns 0 when the text does not match yyyy-MM-dd HH:mm:ss, which is the same value as the
     * epoch itself.
     */
    public static long parseDateTimeToMillis(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timeStamp = 0;
        try {
            Date date = format.parse(dateTime);
            timeStamp = date.getTime();
        } catch (Exception e) {
        }
        return timeStamp;
    }

    public static String formatAmount(double money) {
        DecimalFormat format = new DecimalFormat("#0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(money);
    }

    public static String formatDotDate(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        return dateFormat.format(new Date(millis));
    }

    /**
     * True only when start is strictly later than now. The same day gives false, as does either
     * string failing to parse.
     */
    public static boolean isDateAfter(String start, String now) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = null;
        Date d2 = null;
        try {
            d2 = sdf.parse(start);
            d1 = sdf.parse(now);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        long diff = d2.getTime() - d1.getTime();
        return diff > 0;
    }

    public static long parseDateToMillis(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long timeStamp = 0;
        try {
            Date parse = format.parse(date);
            timeStamp = parse.getTime();
        } catch (Exception e) {
        }
        return timeStamp;
    }

    public static String formatDate(long millis) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return dateFormat.format(c.getTime());
    }

    /**
     * Timestamp.valueOf needs yyyy-[m]m-[d]d hh:mm:ss[.f...]; otherwise it throws and 0 is
     * returned. The result is whole seconds cast to int.
     */
    public static Integer toTimestamp(String dateTime) {
        int timeStamp = 0;
        try {
            timeStamp = (int) (Timestamp.valueOf(dateTime).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (timeStamp == 0) {
            System.out.println("String转10位时间戳失败");
        }
        return Integer.valueOf(timeStamp);
    }

    public static String formatMillisDateTime(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // DateFormat.format accepts a Number and treats it as epoch milliseconds.
        return dateFormat.format(Long.valueOf(millis));
    }

    public static String formatSeconds(long s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // s is in seconds, and 1000 * s is done in long arithmetic.
        return sdf.format(new Date(1000 * s));
    }

    /**
     * endDate must be a bare yyyy-MM-dd. Appending 23:59:59 makes the result the last second of
     * that local day as decimal text, or "0" when it does not parse.
     */
    public static String endOfDayTimestamp(String endDate) {
        endDate = endDate + " 23:59:59";
        int timeStamp = 0;
        try {
            timeStamp = (int) (Timestamp.valueOf(endDate).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (timeStamp == 0) {
            System.out.println("String转10位时间戳失败");
        }
        return String.valueOf(timeStamp);
    }

    /**
     * Same as endOfDayTimestamp but for the first second, 00:00:00, of the day.
     */
    public static String startOfDayTimestamp(String endDate) {
        endDate = endDate + " 00:00:00";
        int timeStamp = 0;
        try {
            timeStamp = (int) (Timestamp.valueOf(endDate).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (timeStamp == 0) {
            System.out.println("String转10位时间戳失败");
        }
        return String.valueOf(timeStamp);
    }

    public static boolean isBeforeToday(String date) {
        Date today = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date d = null;
        try {
            d = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // The parsed date is midnight while today is the current instant, so today's own date
        // counts as before today except at exactly midnight.
        return d.before(today);
    }
}
