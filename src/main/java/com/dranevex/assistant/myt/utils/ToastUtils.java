/*
 * Shows a toast with the given text for the short or long system duration; showToast uses the
 * short one. Toast.makeText needs a thread with a Looper, normally the main thread.
 */
package com.dranevex.assistant.myt.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String message) {
        showShort(context, message);
    }
}
