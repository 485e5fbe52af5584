/*
 * Wires each view of the warehouse-entry layout into the matching field of the target activity and
 * sends taps on six of those views to the activity's single onClick method, which then switches on
 * the tapped view's id. bind has to run once the layout exists in source, because each lookup is a
 * required one and a missing id fails the whole bind rather than leaving a null field. unbind
 * clears the same twelve fields that bind set, so the activity no longer holds the views after
 * teardown.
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
 * The bound T lets bind and unbind write the activity's package-private fields directly, since
 * this class sits in the same package as WarehouseEntryActivity.
 */
public class WarehouseEntryActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.goods.activity.stock.WarehouseEntryActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every view that needs both a field and a listener, so the same
        // instance gets cast into the field and then receives its listener.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener drops repeat taps that arrive before the current click has been
        // handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views with no click handler are looked up and cast in one expression, and their
        // description string names only the field that it reports on failure.
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvDec = finder.castView(finder.findRequiredView(source, R.id.tv_dec, "field 'mTvDec'"), R.id.tv_dec, "field 'mTvDec'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_addgoods, "field 'mTvAddgoods' and method 'onClick'");
        target.mTvAddgoods = finder.castView(view, R.id.tv_addgoods, "field 'mTvAddgoods'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_supplier, "field 'mTvSupplier' and method 'onClick'");
        target.mTvSupplier = finder.castView(view, R.id.tv_supplier, "field 'mTvSupplier'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The list, the refresh layout and the select-all box get no listener here, because the
        // activity attaches its own listeners to them in initData and initListener.
        target.mRvContent = finder.castView(finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'"), R.id.rv_content, "field 'mRvContent'");
        target.mRefresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'"), R.id.refresh, "field 'mRefresh'");
        target.mAllCheck = finder.castView(finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck'"), R.id.all_check, "field 'mAllCheck'");
        // The printer button is wired to onClick, which checks itself whether any row is selected,
        // so a tap is always delivered even when the button looks grey.
        view = finder.findRequiredView(source, R.id.printer, "field 'mPrinter' and method 'onClick'");
        target.mPrinter = finder.castView(view, R.id.printer, "field 'mPrinter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onClick'");
        target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The root layout is bound last, and the activity gives it focus in dispatchTouchEvent to
        // pull focus away from edit fields.
        target.mActivityWarehouseEntry = finder.castView(finder.findRequiredView(source, R.id.activity_warehouse_entry, "field 'mActivityWarehouseEntry'"), R.id.activity_warehouse_entry, "field 'mActivityWarehouseEntry'");

    }

    @Override
    public void unbind(T target) {
        // Each field bound above is set back to null here, in the same order that bind used.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvDec = null;
        target.mTvRight = null;
        target.mTvAddgoods = null;
        target.mTvSupplier = null;
        target.mRvContent = null;
        target.mRefresh = null;
        target.mAllCheck = null;
        target.mPrinter = null;
        target.mDelete = null;
        target.mActivityWarehouseEntry = null;
    }
}
