/*
 * Marker view that, for a touched entry, shows its label and the values of the first two series at
 * the entry's index, and sits centred above the point.
 */
package com.dranevex.assistant.myt.widgets.mpchart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.d.d;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.g.e;
import com.dranevex.assistant.myt.R;

import java.util.List;

/**
 * 描述：统计-线形图 点击
 */

public class MyMarkerCustomView extends MarkerView {

    private TextView timeView;
    private TextView moneyView;
    private TextView profitView;
    private List<List<Float>> values;
    private List<String> labels;

    public MyMarkerCustomView(Context context, List<String> labels, List<List<Float>> values, int layoutResource) {
        super(context, layoutResource);
        this.values = values;
        this.labels = labels;
        timeView = (TextView) findViewById(R.id.time);
        moneyView = (TextView) findViewById(R.id.money);
        profitView = (TextView) findViewById(R.id.profits);

    }

    /**
     * e.h(), truncated to an int, indexes labels and both series. labels, values.get(0) and
     * values.get(1) must all reach that index, so values needs at least two series.
     */
    @Override
    public void a(Entry e, d highlight) {


        timeView.setText(labels.get((int) e.h()) + "");

        moneyView.setText("销售总额:" + String.valueOf(values.get(0).get((int) e.h())));
        profitView.setText("总利润:" + String.valueOf(values.get(1).get((int) e.h())));

        super.a(e, highlight);
    }

    @Override
    public e getOffset() {
        // A negative half width and negative full height shift the marker left and up from the
        // touched point.
        return new e(-(getWidth() / 2), -getHeight());
    }

}
