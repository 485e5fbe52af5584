/*
 * Glide bitmap transformation that crops the source to a centred square, paints it as a filled
 * circle and strokes a coloured ring over its edge. The border width in pixels and the paint are
 * fixed at construction. getId folds the width and colour into Glide's cache key, so results with
 * different borders are cached apart.
 */
package com.dranevex.assistant.myt.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide显示头像 添加边框工具类
 */
public class CircleTransformation extends BitmapTransformation {
    private Paint mBorderPaint;
    private float mBorderWidth;

    public CircleTransformation(Context context, int dpBorderSize, int wColor) {
        super(context);
        // Converts the dp size to pixels with the system display density. For example, 2 dp at
        // density 3.0 gives a 6 px stroke.
        mBorderWidth = dpBorderSize * Resources.getSystem().getDisplayMetrics().density;

        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(wColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The result's size comes from the source bitmap alone, not from outWidth and outHeight.
        return circleCrop(pool, toTransform);
    }


    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Half the stroke width is trimmed from the shorter side. For example, a 200x300 source
        // with a 6 px border gives size 197, x = 1 and y = 51, so the square is cut from the
        // centre.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // Reuses a pooled bitmap of the right size when Glide has one, and otherwise allocates a
        // new ARGB_8888 bitmap.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (mBorderPaint != null) {
            // Pulling the ring's radius in by half the stroke keeps the whole stroke inside the
            // bitmap rather than clipping its outer half at the edge.
            float borderRadius = r - mBorderWidth / 2;
            canvas.drawCircle(r, r, borderRadius, mBorderPaint);
        }
        return result;
    }


    @Override
    public String getId() {
        // Glide uses this id in its cache key. It is the class name with the border width and colour.
        return getClass().getName() + "-" + mBorderWidth + "-" + mBorderPaint.getColor();
    }

}
