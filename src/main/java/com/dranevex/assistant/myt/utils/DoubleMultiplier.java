/*
 * Multiplies two doubles through BigDecimal from Double.toString, so 1.1 times 3 gives 3.3, not
 * 3.3000000000000003.
 */
package com.dranevex.assistant.myt.utils;

import java.math.BigDecimal;

public class DoubleMultiplier {
    public static double multiply2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
}
