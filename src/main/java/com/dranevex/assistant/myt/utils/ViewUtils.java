/*
 * Finds a view by id, cast to the caller's expected type; a mismatch throws ClassCastException
 * where the result is assigned.
 */
package com.dranevex.assistant.myt.utils;

import android.view.View;

public class ViewUtils {
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int id) {
        return (T) parent.findViewById(id);
    }
}
