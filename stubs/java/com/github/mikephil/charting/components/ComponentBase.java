// Stands in for MPAndroidChart 3.0.x ComponentBase: e(boolean) = setEnabled, h(float) = setTextSize (dp), c(int) = setTextColor, g(float) = setYOffset (dp).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = Color.BLACK;
    private float yOffset = 5f;

    public void e(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Stores any size; the library clamps text size to between 6 and 24.
     */
    public void h(float size) {
        textSize = size;
    }

    public void c(int color) {
        textColor = color;
    }

    public void g(float offset) {
        yOffset = offset;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getYOffset() {
        return yOffset;
    }
}
