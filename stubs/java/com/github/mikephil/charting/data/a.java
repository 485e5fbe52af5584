// Stands in for MPAndroidChart 3.0.x BarData (obfuscated name kept): a(float) = setBarWidth, a(groupSpace, barSpace) = getGroupWidth.
package com.github.mikephil.charting.data;

import java.util.List;

public class a extends ChartData<com.github.mikephil.charting.e.b.a> {

    private float barWidth = 0.85f;

    public a(List<com.github.mikephil.charting.e.b.a> dataSets) {
        super(dataSets);
    }

    public void a(float width) {
        barWidth = width;
    }

    public float a(float groupSpace, float barSpace) {
        return d() * (barWidth + barSpace) + groupSpace;
    }

    public float getBarWidth() {
        return barWidth;
    }

    // Moves the i-th bar of every set side by side into the i-th group, the groups laid out from fromX.
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = a(groupSpace, barSpace);
        int groupCount = 0;
        for (com.github.mikephil.charting.e.b.a set : getDataSets()) {
            groupCount = Math.max(groupCount, set.getEntries().size());
        }
        for (int i = 0; i < groupCount; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f + barSpace / 2f + barWidth / 2f;
            for (com.github.mikephil.charting.e.b.a set : getDataSets()) {
                if (i < set.getEntries().size()) {
                    set.getEntries().get(i).setX(x);
                }
                x += barWidth + barSpace;
            }
        }
        b();
    }
}
