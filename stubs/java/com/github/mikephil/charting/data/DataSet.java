// Stands in for MPAndroidChart 3.0.x DataSet: a(List) = setValues, a(String) = setLabel, b(int) = setColor, a(boolean) = setDrawValues.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.e.b.IDataSet;

import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    private List<T> entries;
    private String label;
    private int color = Color.rgb(140, 234, 255);
    private boolean drawValues = true;

    public DataSet(List<T> entries, String label) {
        // A null list stays null here, whereas the library puts an empty list in its place.
        this.entries = entries;
        this.label = label;
    }

    public void a(List<T> entries) {
        this.entries = entries;
    }

    public void a(String label) {
        this.label = label;
    }

    public void b(int color) {
        this.color = color;
    }

    public void a(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public List<T> getEntries() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
