// Stands in for BaseRecyclerViewAdapterHelper 2.x listener.OnItemChildClickListener.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The library's listener detects child taps itself once added to a RecyclerView; this stub handles
 * no touch events and never calls onSimpleItemChildClick.
 */
public abstract class OnItemChildClickListener extends RecyclerView.SimpleOnItemTouchListener {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
