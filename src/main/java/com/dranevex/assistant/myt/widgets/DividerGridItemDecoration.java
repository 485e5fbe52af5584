package com.dranevex.assistant.myt.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.dranevex.assistant.myt.utils.DeviceUtils;

// 1dp lines between the cells of a grid with the given number of columns.
public class DividerGridItemDecoration extends DividerItemDecoration {
    private final int spanCount;

    public DividerGridItemDecoration(Context context, int spanCount) {
        super(context, DeviceUtils.dpToPx(1), DeviceUtils.dpToPx(1), false, false);
        this.spanCount = spanCount;
    }

    @Override
    protected int getSpanCount(RecyclerView parent) {
        return spanCount;
    }
}
