/*
 * Marker view that shows one number for a touched entry and is drawn centred above the point.
 */
package com.dranevex.assistant.myt.widgets.mpchart;

import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.d.d;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.g.e;
import com.github.mikephil.charting.g.i;

/**
 * 自定义Marker
 */

public class MyMarkerView extends MarkerView {

    private TextView valueView;

    @Override
    public void a(Entry e, d highlight) {
        // Candle entries are formatted from ce.a() and any other entry from e.b(), both through
        // the same i.a call with 0 and true.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            valueView.setText("" + i.a(ce.a(), 0, true));
        } else {
            valueView.setText("" + i.a(e.b(), 0, true));
        }
        super.a(e, highlight);
    }


    @Override
    public e getOffset() {
        return new e(-(getWidth() / 2), -getHeight());
    }

    protected MyMarkerView() {
        super(null, 0);
    }

}
