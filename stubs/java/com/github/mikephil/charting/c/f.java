// Stands in for MPAndroidChart 3.0.x IValueFormatter (obfuscated name kept): a(value, entry, dataSetIndex, viewPort) gives a value label.
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.g.j;

public interface f {
    String a(float value, Entry entry, int dataSetIndex, j viewPortHandler);
}
