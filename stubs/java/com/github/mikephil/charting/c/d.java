// Stands in for MPAndroidChart 3.0.x IAxisValueFormatter (obfuscated name kept): a(value, axis) gives an axis label.
package com.github.mikephil.charting.c;

public interface d {
    String a(float value, com.github.mikephil.charting.components.a axis);
}
