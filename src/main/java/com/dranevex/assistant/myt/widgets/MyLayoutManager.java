/*
 * Linear layout manager whose vertical scrolling is fixed at construction. With flag false it
 * refuses to scroll vertically, and with flag true it defers to LinearLayoutManager.
 */
package com.dranevex.assistant.myt.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class MyLayoutManager extends LinearLayoutManager {
    private boolean flag;

    public MyLayoutManager(Context context, boolean flag) {
        super(context);
        this.flag = flag;
    }

    @Override
    public boolean canScrollVertically() {
        if (flag) {
            return super.canScrollVertically();
        } else {
            return false;
        }
    }

}
