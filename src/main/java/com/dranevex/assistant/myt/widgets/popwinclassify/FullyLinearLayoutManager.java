package com.dranevex.assistant.myt.widgets.popwinclassify;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

// Shows all its items inside a wrap_content list, which LinearLayoutManager's own measuring does.
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
