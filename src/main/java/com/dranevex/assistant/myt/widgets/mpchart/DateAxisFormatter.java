/*
 * Maps an x axis value to label text from a fixed list, by the same rules as the bar chart's
 * inline formatter; out-of-range values give an empty string.
 */
package com.dranevex.assistant.myt.widgets.mpchart;

import com.github.mikephil.charting.c.d;

import java.util.List;

/**
 * 描述：统计-折线图 日期格式化
 */

public class DateAxisFormatter implements d {

    private List<String> labels;

    public DateAxisFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String a(float value, com.github.mikephil.charting.components.a axis) {
        if (value < 0 || value >= labels.size())
            return "";
        else
            return labels.get((int) value).replace("-",".").substring(5,labels.get((int)value).length());
    }
}
