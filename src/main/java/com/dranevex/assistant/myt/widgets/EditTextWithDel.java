/*
 * Checks every touch against the area of the right compound drawable and clears the text when a
 * finger lifts there, then passes the event on unchanged.
 */
package com.dranevex.assistant.myt.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

// An EditText whose right drawable, when it has one, clears the text on a tap.
public class EditTextWithDel extends AppCompatEditText {
    public EditTextWithDel(Context context) {
        super(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Compound drawables come in left, top, right, bottom order, so index 2 is the right one.
        Drawable delete = getCompoundDrawables()[2];
        // Only the lift is checked; the zone runs from the drawable's left side to the view's
        // right edge, e.g. width 400, right padding 16 and drawable 48 give x ≥ 336.
        if (delete != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - delete.getBounds().width()) {
            setText("");
        }
        // The event still reaches the base class, so focus and cursor handling go on as usual.
        return super.onTouchEvent(event);
    }
}
