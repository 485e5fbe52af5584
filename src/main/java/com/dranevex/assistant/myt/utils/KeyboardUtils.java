package com.dranevex.assistant.myt.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard through InputMethodManager, using the window token of a view; every
 * other public method here only forwards to one of the two hideKeyboard overloads.
 */
public class KeyboardUtils {
    // Hides the soft keyboard shown for the given view.
    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token tells the input method which window's keyboard to close, and flag 0
        // adds no extra hide conditions; when the view is null nothing happens.
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // Hides the soft keyboard shown for the activity's focused view, if any.
    public static void hideKeyboard(Activity activity) {
        // getCurrentFocus returns null when no view has focus, and the other overload then does
        // nothing.
        hideKeyboard(activity.getCurrentFocus(), activity);
    }

    public static void hideSoftInput(View view, Activity activity) { hideKeyboard(view, activity); }

    public static void hideSoftInput(Activity activity) { hideKeyboard(activity); }

    public static void hideSoftKeyboard(View view, Activity activity) { hideKeyboard(view, activity); }

    public static void hideSoftKeyboard(Activity activity) { hideKeyboard(activity); }

    public static void closeKeyboard(Activity activity) { hideKeyboard(activity); }
}
