// Stands in for MPAndroidChart 3.0.x CandleEntry: a() = getHigh (obfuscated name kept).
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    private final float high;

    public CandleEntry(float x, float high) {
        super(x, high);
        this.high = high;
    }

    public float a() {
        return high;
    }
}
