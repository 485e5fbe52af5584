// Stands in for MPAndroidChart 3.0.x ILineDataSet (obfuscated name kept).
package com.github.mikephil.charting.e.b;

import com.github.mikephil.charting.data.Entry;

public interface f extends IDataSet<Entry> {

    float getCircleRadius();

    int getCircleColor();

    boolean isDrawCircleHoleEnabled();

    int getCircleHoleColor();

    boolean isDrawFilledEnabled();

    int getFillColor();
}
