// Stands in for MPAndroidChart 3.0.x BarChart: a(fromX, groupSpace, barSpace) = groupBars (obfuscated name kept).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.a;

import java.util.List;

public class BarChart extends Chart<a> {

    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public a getBarData() {
        return mData;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void a(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    @Override
    protected float getDataXMin() {
        // Always pads the x range by half a bar width each side; the library adds this padding
        // only when bars are set to fit, which is off by default.
        return mData.getXMin() - mData.getBarWidth() / 2;
    }

    @Override
    protected float getDataXMax() {
        return mData.getXMax() + mData.getBarWidth() / 2;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float halfWidth = mData.getBarWidth() / 2;
        float base = py(0);
        List<com.github.mikephil.charting.e.b.a> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            com.github.mikephil.charting.e.b.a set = sets.get(s);
            for (BarEntry entry : set.getEntries()) {
                float top = py(entry.b());
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                canvas.drawRect(px(entry.h() - halfWidth), Math.min(top, base), px(entry.h() + halfWidth), Math.max(top, base), mPaint);
                if (mData.isDrawValuesEnabled() && set.isDrawValuesEnabled()) {
                    mPaint.setColor(0xFF333333);
                    float y = mDrawValueAboveBar ? top - dp(4) : top + dp(mData.getValueTextSize()) + dp(2);
                    drawValue(canvas, entry.b(), entry, s, px(entry.h()), y);
                }
            }
        }
    }
}
