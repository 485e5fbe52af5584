/*
 * Formats a double with no decimals or with exactly two, using DecimalFormat's default half-even
 * rounding. For example, 2.5 gives "2" and 3.5 gives "4".
 */
package com.dranevex.assistant.myt.utils;

import java.text.DecimalFormat;

public class NumberFormatUtils {
    public static String formatInteger(double num) {
        DecimalFormat df = new DecimalFormat("###");
        return df.format(num);
    }

    public static String formatTwoDecimals(double num) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(num);
    }
}
