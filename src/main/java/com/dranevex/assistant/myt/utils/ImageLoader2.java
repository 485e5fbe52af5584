/*
 * Loads avatars and product images into ImageViews with Glide, from a URL or from an in-memory
 * Bitmap. Avatar methods show the same default drawable while loading and on error. The circle
 * variants add CircleTransformation built with 1 and the white colour resource. Product images use
 * their own default drawable and are centre-cropped.
 */
package com.dranevex.assistant.myt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.widgets.CircleTransformation;

import java.io.ByteArrayOutputStream;

public class ImageLoader2 {
    public static void loadCircleAvatarBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Glide receives the bitmap as PNG bytes. PNG is lossless, so the quality value 100 has no
        // effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] datas = baos.toByteArray();
        Glide.with(context).load(datas).transform(new CircleTransformation(context, 1, context.getResources().getColor(R.color.white))).placeholder(R.drawable.myt_touxiangmoren).error(R.drawable.myt_touxiangmoren).into(imageView);
    }

    public static void loadCircleAvatar(Context context, String imgUrl, ImageView imageView) {
        Glide.with(context).load(imgUrl).transform(new CircleTransformation(context, 1, context.getResources().getColor(R.color.white))).placeholder(R.drawable.myt_touxiangmoren).error(R.drawable.myt_touxiangmoren).into(imageView);
    }

    /**
     * Same byte-array path as loadCircleAvatarBitmap, but without the circle transformation.
     */
    public static void loadAvatarBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] datas = baos.toByteArray();
        Glide.with(context).load(datas).placeholder(R.drawable.myt_touxiangmoren).error(R.drawable.myt_touxiangmoren).into(imageView);
    }

    public static void loadProductImage(Context context, String url, ImageView imageView) {
        // centerCrop fills the whole view while keeping the aspect ratio, trimming whatever
        // overflows.
        Glide.with(context).load(url).placeholder(R.drawable.icon_shangpin_default).error(R.drawable.icon_shangpin_default).centerCrop().into(imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.myt_touxiangmoren).error(R.drawable.myt_touxiangmoren).into(imageView);
    }
}
