// Stands in for MPAndroidChart 3.0.x YAxis: a(YAxisLabelPosition) = setPosition, i(float) = setSpaceTop (percent).
package com.github.mikephil.charting.components;

public class YAxis extends a {

    private float spaceTop = 10f;

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    // The labels are always drawn outside the chart, so this changes nothing.
    public void a(YAxisLabelPosition position) {
    }

    public void i(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
