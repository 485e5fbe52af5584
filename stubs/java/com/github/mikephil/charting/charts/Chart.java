// Stands in for MPAndroidChart 3.0.x Chart and BarLineChartBase: holds the data, axes, legend and marker and draws them simply; a(int) = animateY, h() = notifyDataSetChanged.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.e.b.IDataSet;
import com.github.mikephil.charting.g.e;
import com.github.mikephil.charting.g.i;
import com.github.mikephil.charting.g.j;

import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final j mViewPortHandler = new j();
    protected float mPhaseY = 1f;
    /**
     * Only holds settings: this stub never draws it, while the library draws an enabled
     * description's text in the bottom-right corner.
     */
    private final Description mDescription = new Description();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    /**
     * Settings here change nothing, since this stub scales and draws only by the left axis; the
     * library also draws an enabled right axis, which it enables by default.
     */
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private MarkerView mMarker;
    private Entry mHighlightEntry;
    private float mExtraLeft;
    private float mExtraTop;
    private float mExtraRight;
    private float mExtraBottom;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private boolean mDragEnabled = true;
    private boolean mDrawGridBackground;
    // Left end of the shown x range, moved by dragging.
    private float mViewXMin = -Float.MAX_VALUE;
    private float mXMin;
    private float mXRange;
    private float mYMin;
    private float mYRange;
    private float mLastTouchX;
    private float mDownX;
    private boolean mDragged;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        mHighlightEntry = null;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    // This chart zooms by no gesture and highlights only on a tap, so these change nothing.
    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void a(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Only redraws, since onDraw recomputes ranges and the content area each time; the library
     * recalculates axes, legend and offsets here.
     */
    public void h() {
        invalidate();
    }

    // The x range the data takes, before the axis minimum, maximum and space are applied.
    protected float getDataXMin() {
        return mData.getXMin();
    }

    protected float getDataXMax() {
        return mData.getXMax();
    }

    protected abstract void drawData(Canvas canvas);

    protected float px(float x) {
        RectF content = mViewPortHandler.contentRect;
        return content.left + (x - mViewXMin) / mXRange * content.width();
    }

    protected float py(float y) {
        RectF content = mViewPortHandler.contentRect;
        return content.bottom - (y * mPhaseY - mYMin) / mYRange * content.height();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected void drawValue(Canvas canvas, float value, Entry entry, int dataSetIndex, float x, float y) {
        com.github.mikephil.charting.c.f formatter = mData.getValueFormatter();
        String text = formatter != null ? formatter.a(value, entry, dataSetIndex, mViewPortHandler) : i.a(value, 1, true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(dp(mData.getValueTextSize()));
        canvas.drawText(text, x, y, mPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without data nothing is drawn; the library shows its no-data text when no data is set.
        if (mData == null || mData.isEmpty()) {
            return;
        }
        computeRanges();
        RectF content = mViewPortHandler.contentRect;
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, mPaint);
        }
        drawYAxis(canvas);
        drawXAxis(canvas);
        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restore();
        drawLegend(canvas);
        if (mMarker != null && mHighlightEntry != null) {
            mMarker.a(mHighlightEntry, new com.github.mikephil.charting.d.d());
            e offset = mMarker.getOffset();
            canvas.save();
            canvas.translate(px(mHighlightEntry.h()) + offset.x, py(mHighlightEntry.b()) + offset.y);
            mMarker.draw(canvas);
            canvas.restore();
        }
    }

    private void computeRanges() {
        float xMin = mXAxis.getAxisMinimum() != null ? mXAxis.getAxisMinimum() : getDataXMin() - mXAxis.getSpaceMin();
        float xMax = mXAxis.getAxisMaximum() != null ? mXAxis.getAxisMaximum() : getDataXMax();
        mXMin = xMin;
        mXRange = Math.max(Math.min(mVisibleXRangeMaximum, xMax - xMin), 1f);
        mViewXMin = Math.max(xMin, Math.min(mViewXMin, xMax - mXRange));

        float dataRange = mData.getYMax() - mData.getYMin();
        // With all values equal to Y, the range is 0, so yMin = yMax = Y and the range falls back
        // to 1; py(Y) then lands on the bottom edge, whereas the library widens such a range by 1
        // each way.
        float yMin = mAxisLeft.getAxisMinimum() != null ? mAxisLeft.getAxisMinimum() : mData.getYMin() - dataRange * 0.1f;
        float yMax = mAxisLeft.getAxisMaximum() != null ? mAxisLeft.getAxisMaximum() : mData.getYMax() + dataRange * mAxisLeft.getSpaceTop() / 100f;
        mYMin = yMin;
        mYRange = yMax > yMin ? yMax - yMin : 1f;

        float left = dp(mExtraLeft);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
            left += mPaint.measureText(i.a(yMax, 1, true)) + dp(4);
        }
        float bottom = getHeight() - dp(mExtraBottom);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            bottom -= dp(mXAxis.getTextSize()) + dp(6);
        }
        if (mLegend.isEnabled()) {
            bottom -= dp(mLegend.getTextSize()) + dp(mLegend.getYOffset()) + dp(6);
        }
        mViewPortHandler.contentRect.set(left, dp(mExtraTop) + dp(6), getWidth() - dp(mExtraRight), bottom);
    }

    private void drawYAxis(Canvas canvas) {
        if (!mAxisLeft.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.contentRect;
        int count = mAxisLeft.getLabelCount();
        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        mPaint.setTextAlign(Paint.Align.RIGHT);
        for (int n = 0; n < count; n++) {
            // Spreads labels evenly from bottom to top, like the library's forced label count;
            // unforced, the library picks rounded steps.
            float value = mYMin + mYRange * n / (count - 1);
            float y = content.bottom - content.height() * n / (count - 1);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(0xFFE0E0E0);
                canvas.drawLine(content.left, y, content.right, y, mPaint);
            }
            if (mAxisLeft.isDrawLabelsEnabled()) {
                mPaint.setColor(mAxisLeft.getTextColor());
                String label = mAxisLeft.getValueFormatter() != null ? mAxisLeft.getValueFormatter().a(value, mAxisLeft)
                        : i.a(value, mYRange < 5 ? 1 : 0, true);
                canvas.drawText(label, content.left - dp(4), y + dp(mAxisLeft.getTextSize()) / 3, mPaint);
            }
        }
        if (mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setColor(0xFF999999);
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.contentRect;
        float step = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
        float shift = mXAxis.isCenterAxisLabelsEnabled() ? step / 2 : 0;
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (float value = (float) Math.ceil((mViewXMin - mXMin) / step) * step + mXMin + shift; value <= mViewXMin + mXRange; value += step) {
            float x = px(value);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(0xFFE0E0E0);
                canvas.drawLine(x, content.top, x, content.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mPaint.setColor(mXAxis.getTextColor());
                String label = mXAxis.getValueFormatter() != null ? mXAxis.getValueFormatter().a(value, mXAxis) : i.a(value, 0, false);
                canvas.drawText(label, x, content.bottom + dp(mXAxis.getTextSize()) + dp(4), mPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(0xFF999999);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        float formSize = dp(mLegend.getFormSize());
        float gap = dp(6);
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        float width = 0;
        for (IDataSet<? extends Entry> set : sets) {
            width += formSize + gap + mPaint.measureText(set.getLabel()) + gap;
        }
        // Centres the legend horizontally; the library places it bottom-left by default.
        float x = (getWidth() - width) / 2;
        float baseline = getHeight() - dp(mLegend.getYOffset());
        for (IDataSet<? extends Entry> set : sets) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor());
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + formSize / 2, baseline - formSize / 2, formSize / 2, mPaint);
            } else {
                canvas.drawRect(x, baseline - formSize, x + formSize, baseline, mPaint);
            }
            x += formSize + gap;
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(set.getLabel(), x, baseline, mPaint);
            x += mPaint.measureText(set.getLabel()) + gap;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mLastTouchX = event.getX();
                mDragged = false;
                getParent().requestDisallowInterceptTouchEvent(mDragEnabled);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragged = true;
                }
                if (mDragEnabled && mDragged && mXRange > 0) {
                    mViewXMin -= (event.getX() - mLastTouchX) / mViewPortHandler.contentRect.width() * mXRange;
                    invalidate();
                }
                mLastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragged) {
                    highlightNearest(event.getX());
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    // Highlights the value of the first data set drawn nearest to the touched x.
    private void highlightNearest(float touchX) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        Entry nearest = null;
        for (Entry entry : mData.a(0).getEntries()) {
            if (nearest == null || Math.abs(px(entry.h()) - touchX) < Math.abs(px(nearest.h()) - touchX)) {
                nearest = entry;
            }
        }
        // Tapping the highlighted entry again keeps it; the library clears a highlight tapped a
        // second time.
        mHighlightEntry = nearest;
        invalidate();
    }
}
