// Stands in for ImageSelector 1.x ImgSelActivity: lists the pictures in the app's external pictures folder and returns the one tapped.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuyh.library.imgsel.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImgSelActivity extends Activity {

    private static ImgSelConfig sConfig;

    private ImgSelConfig mConfig;

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        sConfig = config;
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = sConfig;
        getWindow().setStatusBarColor(mConfig.statusBarColor);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);

        TextView title = new TextView(this);
        title.setText(mConfig.title);
        title.setTextColor(mConfig.titleColor);
        title.setBackgroundColor(mConfig.titleBgColor);
        title.setGravity(Gravity.CENTER);
        title.setPadding(padding, padding, padding, padding);

        final List<Image> images = listImages();
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        grid.setAdapter(new ArrayAdapter<Image>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = (ImageView) convertView;
                if (imageView == null) {
                    imageView = new ImageView(ImgSelActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                }
                mConfig.loader.displayImage(ImgSelActivity.this, getItem(position).path, imageView);
                return imageView;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                returnImage(images.get(position).path);
            }
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }

    private List<Image> listImages() {
        List<Image> images = new ArrayList<>();
        // Only .jpg, .jpeg, .png and .webp files lying directly in that folder are offered, not
        // the device gallery the library reads through the media store. A missing or empty folder
        // gives an empty grid.
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                    images.add(new Image(file.getAbsolutePath(), file.getName()));
                }
            }
        }
        return images;
    }

    private void returnImage(String path) {
        ArrayList<String> result = new ArrayList<>();
        try {
            result.add(mConfig.needCrop ? crop(path) : path);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", result));
        finish();
    }

    // Cuts the largest aspectX:aspectY area from the middle and scales it to outputX x outputY.
    private String crop(String path) throws IOException {
        // The cut is made in code and saved as a JPEG in the external cache dir. The library
        // instead hands the picture to the system crop screen. Example at 1:1: a 400x300 picture
        // gives cropHeight 400 > 300, so 300x300 taken from x 50, y 0.
        Bitmap source = BitmapFactory.decodeFile(path);
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = width * mConfig.aspectY / mConfig.aspectX;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * mConfig.aspectX / mConfig.aspectY;
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, mConfig.outputX, mConfig.outputY, true);
        File out = new File(getExternalCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return out.getAbsolutePath();
    }
}
