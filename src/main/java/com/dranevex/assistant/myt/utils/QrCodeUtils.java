/*
 * Turns text into a ZXing barcode bitmap in the requested format, encoded as UTF-8, with a logo
 * over its centre. Any WriterException from encoding reaches the caller.
 */
package com.dranevex.assistant.myt.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public class QrCodeUtils {
    // Encodes contents as a 500x500 code with the logo scaled to 80x80 and drawn in its center.
    public static Bitmap encodeQrCode(String contents, Bitmap logo, BarcodeFormat format) throws WriterException {
        Matrix m = new Matrix();
        // These factors map any logo size to 80x80; a 160x120 logo is scaled by 0.5 and about
        // 0.67.
        m.setScale(80.0f / logo.getWidth(), 80.0f / logo.getHeight());
        Bitmap smallLogo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, false);
        MultiFormatWriter writer = new MultiFormatWriter();
        Hashtable<EncodeHintType, Object> table = new Hashtable<>();
        table.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix = writer.encode(contents, format, 500, 500, table);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int halfW = width / 2;
        int halfH = height / 2;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The strict bounds take x and y from halfW-39 to halfW+39, so logo rows and
                // columns 1 to 79 are drawn. For a 500-wide matrix, x runs from 211 to 289, and
                // the logo overwrites the code's modules there.
                if (x > halfW - 40 && x < halfW + 40 && y > halfH - 40 && y < halfH + 40) {
                    pixels[(y * width) + x] = smallLogo.getPixel((x - halfW) + 40, (y - halfH) + 40);
                } else if (matrix.get(x, y)) {
                    // Pixels that are neither logo nor set modules keep the array's default of 0.
                    pixels[(y * width) + x] = -16777216;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
