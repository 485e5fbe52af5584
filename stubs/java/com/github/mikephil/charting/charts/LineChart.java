// Stands in for MPAndroidChart 3.0.x LineChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.k;
import com.github.mikephil.charting.e.b.f;

import java.util.List;

public class LineChart extends Chart<k> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<f> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            f set = sets.get(s);
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            Path line = new Path();
            for (int n = 0; n < entries.size(); n++) {
                Entry entry = entries.get(n);
                if (n == 0) {
                    line.moveTo(px(entry.h()), py(entry.b()));
                } else {
                    line.lineTo(px(entry.h()), py(entry.b()));
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                // Fills down to the content bottom in every case; the library's default fill stops
                // at zero when values cross it and fills upward for all-negative data.
                float bottom = mViewPortHandler.contentRect.bottom;
                fill.lineTo(px(entries.get(entries.size() - 1).h()), bottom);
                fill.lineTo(px(entries.get(0).h()), bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            // Fixed at 2dp, not the data set's line width.
            mPaint.setStrokeWidth(dp(2f));
            mPaint.setColor(set.getColor());
            canvas.drawPath(line, mPaint);
            mPaint.setStrokeWidth(0);
            mPaint.setStyle(Paint.Style.FILL);
            float radius = dp(set.getCircleRadius());
            for (Entry entry : entries) {
                float x = px(entry.h());
                float y = py(entry.b());
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, radius / 2, mPaint);
                }
                if (mData.isDrawValuesEnabled() && set.isDrawValuesEnabled()) {
                    mPaint.setColor(0xFF333333);
                    drawValue(canvas, entry.b(), entry, s, x, y - radius - dp(4));
                }
            }
        }
    }
}
