// Stands in for MPAndroidChart 3.0.x MPPointF (obfuscated name kept): a point in pixels.
package com.github.mikephil.charting.g;

public class e {

    public final float x;
    public final float y;

    public e(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
