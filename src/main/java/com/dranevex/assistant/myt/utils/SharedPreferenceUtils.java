package com.dranevex.assistant.myt.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes strings in SharedPreferences through a Context held in a static field.
 * setContext must run before any other call, since every method reaches the preferences through
 * that field.
 */
public class SharedPreferenceUtils {
    private static Context context;

    public static void setContext(Context appContext) {
        context = appContext;
    }

    private static SharedPreferences defaults() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getDefault(String key, String defValue) {
        return defaults().getString(key, defValue);
    }

    public static void putDefault(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getDefault right after already sees the new value.
        defaults().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getDefault(key, defValue);
    }

    public static void putSharedValue(String prefsName, String key, String value) {
        // Writes to the named preferences file, private to the app, instead of the default one
        // that getDefault reads.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
