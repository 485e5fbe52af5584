// Stands in for MPAndroidChart 3.0.x LineData (obfuscated name kept).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.e.b.f;

import java.util.List;

public class k extends ChartData<f> {

    public k(List<f> dataSets) {
        super(dataSets);
    }
}
