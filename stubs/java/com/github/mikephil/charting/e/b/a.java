// Stands in for MPAndroidChart 3.0.x IBarDataSet (obfuscated name kept).
package com.github.mikephil.charting.e.b;

import com.github.mikephil.charting.data.BarEntry;

public interface a extends IDataSet<BarEntry> {
}
