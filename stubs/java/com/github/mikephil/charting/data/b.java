// Stands in for MPAndroidChart 3.0.x BarDataSet (obfuscated name kept).
package com.github.mikephil.charting.data;

import java.util.List;

public class b extends DataSet<BarEntry> implements com.github.mikephil.charting.e.b.a {

    public b(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
