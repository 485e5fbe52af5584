package com.dranevex.assistant.myt.utils;

import android.text.InputType;
import android.widget.EditText;

public class DecimalInputUtils {
    // Digits with at most one decimal point.
    public static void setDecimalInputFilter(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
