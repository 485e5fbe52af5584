// Stands in for MPAndroidChart 3.0.x ChartData: d() = getDataSetCount, a(int) = getDataSetByIndex, b() = notifyDataChanged, b(float) = setValueTextSize, a(IValueFormatter) = setValueFormatter, a(boolean) = setDrawValues.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.e.b.IDataSet;

import java.util.List;

public abstract class ChartData<S extends IDataSet<? extends Entry>> {

    private final List<S> dataSets;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    private float valueTextSize = 9f;
    private com.github.mikephil.charting.c.f valueFormatter;
    private boolean drawValues = true;

    public ChartData(List<S> dataSets) {
        this.dataSets = dataSets;
        b();
    }

    public int d() {
        return dataSets.size();
    }

    public S a(int index) {
        return dataSets.get(index);
    }

    public void b() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (S set : dataSets) {
            for (Entry entry : set.getEntries()) {
                xMin = Math.min(xMin, entry.h());
                xMax = Math.max(xMax, entry.h());
                yMin = Math.min(yMin, entry.b());
                yMax = Math.max(yMax, entry.b());
            }
        }
    }

    /**
     * This and the two setters below only store the value on the chart data; the library's
     * setValueTextSize, setValueFormatter and setDrawValues pass it on to every data set.
     */
    public void b(float size) {
        valueTextSize = size;
    }

    public void a(com.github.mikephil.charting.c.f formatter) {
        valueFormatter = formatter;
    }

    public void a(boolean enabled) {
        drawValues = enabled;
    }

    public List<S> getDataSets() {
        return dataSets;
    }

    public boolean isEmpty() {
        return xMin > xMax;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public com.github.mikephil.charting.c.f getValueFormatter() {
        return valueFormatter;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
