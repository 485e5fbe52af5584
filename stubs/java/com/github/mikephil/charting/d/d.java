// Stands in for MPAndroidChart 3.0.x Highlight (obfuscated name kept): the touched value.
package com.github.mikephil.charting.d;

public class d {

    public final float x;
    public final float y;
    public final int dataSetIndex;

    public d(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
