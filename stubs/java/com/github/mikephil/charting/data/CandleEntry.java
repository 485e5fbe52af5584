// Stands in for MPAndroidChart 3.0.x CandleEntry: a() = getHigh (obfuscated name kept).
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    public CandleEntry(float x, float high) {
        super(x, high);
    }

    public float a() {
        return b();
    }
}
