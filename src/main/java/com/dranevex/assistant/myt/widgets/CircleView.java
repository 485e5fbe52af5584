/*
 * A TextView that paints a filled circle behind its text, centred in a square view. onMeasure
 * widens the smaller side to match the larger, draw paints the circle before the text, and
 * setBackgroundColor recolours the circle instead of the view background.
 */
package com.dranevex.assistant.myt.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public class CircleView extends TextView {
    private Paint paint = new Paint();
    /**
     * Applied to the canvas in draw so that the edge of the circle is smoothed.
     */
    PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public CircleView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);// 抗锯齿
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        int x = getWidth();
        int y = getHeight();
        // The radius is a third of the larger side. For example, a 90x60 text measures to 90x90,
        // which gives radius 30: a 60-wide circle with margin on each side.
        int radius = Math.max(x, y) / 3;
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
        // The text is drawn after the circle so it sits on top.
        super.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int size = Math.max(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only the circle colour changes and the inherited background is left alone; the new
        // colour appears at the next draw.
        paint.setColor(color);
    }

}
