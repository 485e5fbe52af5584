/*
 * Device and resource helpers. Every resource lookup goes through MyApplication.instance as the
 * context. It also has exact decimal addition, a phone number check, a list of flags sized from a
 * resource, and two reflection-based status bar icon switches. Each switch returns false when the
 * vendor fields or methods are missing.
 */
package com.dranevex.assistant.myt.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.MyApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DeviceUtils {
    /**
     * MyApplication.instance must be set before any helper here is called.
     */
    public static Context getAppContext() {
        return MyApplication.instance;
    }

    public static String getPackageName2() {
        return getAppContext().getPackageName();
    }

    public static int getColor2(int resId) {
        return ContextCompat.getColor(getAppContext(), resId);
    }

    public static int getColor(int resId) {
        return getColor2(resId);
    }

    public static String getString2(int resId) {
        return getAppContext().getString(resId);
    }

    public static String[] getStringArray2(int resId) {
        return getAppContext().getResources().getStringArray(resId);
    }

    public static String[] getStringArray(int resId) {
        return getStringArray2(resId);
    }

    // Bounds are set, ready for setCompoundDrawables.
    public static Drawable getDrawable2(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getAppContext(), resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    public static int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, which is 5 px.
        return (int) (dp * getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String addFloats(String a, String b) {
        // BigDecimal keeps the decimals exact, so "0.1" and "0.2" give "0.3". A string that is not
        // a number throws NumberFormatException.
        return new BigDecimal(a).add(new BigDecimal(b)).toString();
    }

    public static boolean isMobileNumber(String number) {
        // matches needs the whole string to fit: 11 digits, a leading 1, then 3 to 9. Null gives
        // false.
        return number != null && number.matches("1[3-9]\\d{9}");
    }

    // One flag per home grid item, all off; the list can be set.
    public static List<Boolean> createFalseList() {
        List<Boolean> list = new ArrayList<>();
        // The list size follows the main_function array, so it stays in step with that resource.
        int count = getStringArray2(R.array.main_function).length;
        for (int i = 0; i < count; i++) {
            list.add(false);
        }
        return list;
    }

    // Dark status bar icons on Meizu's Flyme; false elsewhere.
    public static boolean setMeizuStatusBarDarkIcon(Window window, boolean dark) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // On builds without these fields, getDeclaredField throws, and the catch turns that
            // into false.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is a static field, so it is read with a null instance.
            int bit = darkFlag.getInt(null);
            int flags = meizuFlags.getInt(lp);
            // Sets or clears only this bit and keeps the other flags.
            meizuFlags.setInt(lp, dark ? flags | bit : flags & ~bit);
            // The changed flags take effect only when the attributes are set back on the window.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Dark status bar icons on Xiaomi's MIUI; false elsewhere.
    public static boolean setMiuiStatusBarDarkMode(Window window, boolean dark) {
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is static, so the object passed to getInt is ignored.
            int bit = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(params);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. With dark the bit is set; otherwise the mask
            // with a value of 0 clears it.
            setExtraFlags.invoke(window, dark ? bit : 0, bit);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
