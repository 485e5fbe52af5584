// Stands in for MPAndroidChart 3.0.x LineDataSet: c(float) = setCircleRadius, b(boolean) = setDrawCircleHole, f/g(int) = circle and hole colours, c(boolean) = setDrawFilled, h(int) = setFillColor.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.e.b.f;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements f {

    private float circleRadius = 8f;
    private boolean drawCircleHole = true;
    private int circleColor = Color.rgb(140, 234, 255);
    private int circleHoleColor = Color.WHITE;
    private boolean drawFilled;
    private int fillColor = Color.rgb(140, 234, 255);

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /**
     * Stored as given; the library converts the radius from dp to pixels and ignores values below
     * 1.
     */
    public void c(float radius) {
        circleRadius = radius;
    }

    public void b(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void f(int color) {
        circleColor = color;
    }

    public void g(int color) {
        circleHoleColor = color;
    }

    public void c(boolean filled) {
        drawFilled = filled;
    }

    public void h(int color) {
        fillColor = color;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    @Override
    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }
}
