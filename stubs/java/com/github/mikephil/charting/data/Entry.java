// Stands in for MPAndroidChart 3.0.x Entry: h() = getX, b() = getY (obfuscated names kept).
package com.github.mikephil.charting.data;

public class Entry {

    private float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float h() {
        return x;
    }

    public float b() {
        return y;
    }

    void setX(float x) {
        this.x = x;
    }
}
