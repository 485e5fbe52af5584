/*
 * Adds, subtracts, multiplies, divides and rounds doubles through BigDecimal built from
 * Double.toString, so operands keep their shortest decimal form. For example, add2(0.1, 0.2)
 * returns 0.3 rather than 0.30000000000000004.
 */
package com.dranevex.assistant.myt.utils;

import java.math.BigDecimal;

public class DoubleArithmetic {
    public static double add2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    public static double divide2(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // 4 is BigDecimal.ROUND_HALF_UP, so divide2(10, 3, 2) gives 3.33 and divide2(2, 3, 2)
        // gives 0.67. A v2 of 0 throws ArithmeticException.
        return b1.divide(b2, scale, 4).doubleValue();
    }

    public static double round(double v, int scale, int round_mode) {
        BigDecimal b = new BigDecimal(Double.toString(v));
        // round_mode takes BigDecimal's int rounding constants.
        return b.setScale(scale, round_mode).doubleValue();
    }

    public static double subtract2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    public static double multiply3(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
}
