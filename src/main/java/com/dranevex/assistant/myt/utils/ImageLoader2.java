package com.dranevex.assistant.myt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.e_2;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.widgets.CircleTransformation;

import java.io.ByteArrayOutputStream;

public class ImageLoader2 {
    public static void loadCircleAvatarBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] datas = baos.toByteArray();
        e_2.b(context).a(datas).a(new CircleTransformation(context, 1, context.getResources().getColor(R.color.white))).a(R.drawable.myt_touxiangmoren).b(R.drawable.myt_touxiangmoren).a(imageView);
    }

    public static void loadCircleAvatar(Context context, String imgUrl, ImageView imageView) {
        e_2.b(context).a(imgUrl).a(new CircleTransformation(context, 1, context.getResources().getColor(R.color.white))).a(R.drawable.myt_touxiangmoren).b(R.drawable.myt_touxiangmoren).a(imageView);
    }

    public static void loadAvatarBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] datas = baos.toByteArray();
        e_2.b(context).a(datas).a(R.drawable.myt_touxiangmoren).b(R.drawable.myt_touxiangmoren).a(imageView);
    }

    public static void loadProductImage(Context context, String url, ImageView imageView) {
        e_2.b(context).a(url).a(R.drawable.icon_shangpin_default).b(R.drawable.icon_shangpin_default).d().a(imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        e_2.b(context).a(url).a(R.drawable.myt_touxiangmoren).b(R.drawable.myt_touxiangmoren).a(imageView);
    }
}
