/*
 * Binds a ReportedLossActivity's inflated layout to its view fields and click handling. bind finds
 * each required view by resource id through the ButterKnife finder and casts it into the matching
 * field on the target. Four of those views (back, right, add, delete) also get a listener that
 * forwards the click to target.onClick. unbind nulls the same eleven fields, so bind must run
 * before the activity reads any of them.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.widgets.permission.CustomButton;

/**
 * Generic over T, so the same binder also serves subclasses of the activity; the fields are
 * assigned directly, which needs them to be non-private and in this package.
 */
public class ReportedLossActivity$$ViewBinder<T extends ReportedLossActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is not in the layout; the description string names the
        // field and method, and ButterKnife uses it in that error message.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, so one quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_dec, "field 'mTvDec'");
        target.mTvDec = finder.castView(view, R.id.tv_dec, "field 'mTvDec'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
        target.mTvAdd = finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'");
        target.mRvContent = finder.castView(view, R.id.rv_content, "field 'mRvContent'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
        target.mRefresh = finder.castView(view, R.id.refresh, "field 'mRefresh'");
        view = finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck'");
        target.mAllCheck = finder.castView(view, R.id.all_check, "field 'mAllCheck'");
        view = finder.findRequiredView(source, R.id.printer, "field 'mPrinter'");
        target.mPrinter = finder.castView(view, R.id.printer, "field 'mPrinter'");
        view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onClick'");
        target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The root layout is bound so the activity can move focus onto it when the user touches
        // outside an input.
        view = finder.findRequiredView(source, R.id.activity_warehouse_entry, "field 'mActivityWarehouseEntry'");
        target.mActivityWarehouseEntry = finder.castView(view, R.id.activity_warehouse_entry, "field 'mActivityWarehouseEntry'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views; the click listeners
        // set in bind stay on the views and are not removed here.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvDec = null;
        target.mTvRight = null;
        target.mTvAdd = null;
        target.mRvContent = null;
        target.mRefresh = null;
        target.mAllCheck = null;
        target.mPrinter = null;
        target.mDelete = null;
        target.mActivityWarehouseEntry = null;
    }
}
