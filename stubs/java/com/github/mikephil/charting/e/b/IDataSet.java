// Stands in for MPAndroidChart 3.0.x IDataSet: what the renderer reads from a data set.
package com.github.mikephil.charting.e.b;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<T extends Entry> {

    List<T> getEntries();

    String getLabel();

    int getColor();

    boolean isDrawValuesEnabled();
}
