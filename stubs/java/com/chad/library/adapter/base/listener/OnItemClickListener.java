// Stands in for BaseRecyclerViewAdapterHelper 2.x listener.OnItemClickListener.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The library's listener detects item taps itself once added to a RecyclerView; this stub handles
 * no touch events and never calls onSimpleItemClick.
 */
public abstract class OnItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);
}
