// Stands in for MPAndroidChart 3.0.x Utils (obfuscated name kept): a(number, digits, separateThousands) = formatNumber.
package com.github.mikephil.charting.g;

import java.util.Locale;

public class i {

    public static String a(float number, int digitCount, boolean separateThousands) {
        return String.format(Locale.US, (separateThousands ? "%,." : "%.") + digitCount + "f", number);
    }
}
