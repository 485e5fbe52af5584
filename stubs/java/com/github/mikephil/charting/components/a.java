// Stands in for MPAndroidChart 3.0.x AxisBase (obfuscated names kept): a/b/c/d(boolean) = grid lines, axis line, centred labels, labels; a/b/c/d/e(float) = granularity, minimum, maximum, maximum, space below; a(int) = label count.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.c.d;

public abstract class a extends ComponentBase {

    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean centerAxisLabels;
    private boolean drawLabels = true;
    private float granularity = 1f;
    private Float axisMinimum;
    private Float axisMaximum;
    private float spaceMin;
    private int labelCount = 6;
    private d valueFormatter;

    public void a(boolean enabled) {
        drawGridLines = enabled;
    }

    public void b(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void c(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public void d(boolean enabled) {
        drawLabels = enabled;
    }

    public void a(float granularity) {
        this.granularity = granularity;
    }

    public void b(float min) {
        axisMinimum = min;
    }

    public void c(float max) {
        axisMaximum = max;
    }

    public void d(float max) {
        axisMaximum = max;
    }

    public void e(float space) {
        spaceMin = space;
    }

    /**
     * Stored as given in this stub; the library clamps the count to the range 2 through 25.
     */
    public void a(int count) {
        labelCount = count;
    }

    public void a(d formatter) {
        valueFormatter = formatter;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public float getGranularity() {
        return granularity;
    }

    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public Float getAxisMaximum() {
        return axisMaximum;
    }

    public float getSpaceMin() {
        return spaceMin;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /**
     * Null until a formatter is set here, whereas the library falls back to its default formatter.
     */
    public d getValueFormatter() {
        return valueFormatter;
    }
}
