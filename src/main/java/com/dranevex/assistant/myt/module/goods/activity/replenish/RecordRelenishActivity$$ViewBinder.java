/*
 * Connects the activity's view fields and its click handling to the inflated layout. bind looks up
 * each view by id through the finder, casts it to the field's type and stores it on the target.
 * Six of the views (back, status, start time, end time, supplier and search) also get a debouncing
 * click listener that forwards to target.onClick, so the activity's switch on view id decides the
 * action. unbind clears all ten fields, and bind must have run before the activity touches any of
 * them.
 */
package com.dranevex.assistant.myt.module.goods.activity.replenish;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

/**
 * The type parameter lets one binder fill any subclass of the activity, because it writes only the
 * package-visible fields declared there.
 */
public class RecordRelenishActivity$$ViewBinder<T extends RecordRelenishActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each view that needs both a field and a listener, so the listener
        // goes on the same object that was cast into the field.
        View view;
        // If the id is missing from the layout, findRequiredView throws with this description
        // naming the field and method instead of returning null.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener drops a click that arrives while a previous click is still being
        // handled, so quick repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in one expression, and no listener is
        // attached to them.
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"),
                R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_border, "field 'mTvBorder' and method 'onClick'");
        target.mTvBorder = (TextView) finder.castView(view, R.id.tv_border, "field 'mTvBorder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_startTime, "field 'mTvStartTime' and method 'onClick'");
        target.mTvStartTime = (TextView) finder.castView(view, R.id.tv_startTime, "field 'mTvStartTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_endTime, "field 'mTvEndTime' and method 'onClick'");
        target.mTvEndTime = (TextView) finder.castView(view, R.id.tv_endTime, "field 'mTvEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The list and the refresh layout are only stored here; the activity sets their layout
        // manager, adapter and refresh listener itself.
        target.mRcExpense = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rc_expense,
                "field 'mRcExpense'"), R.id.rc_expense, "field 'mRcExpense'");
        target.mWrlRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.wrl_refresh,
                "field 'mWrlRefresh'"), R.id.wrl_refresh, "field 'mWrlRefresh'");
        target.mEtSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"),
                R.id.et_search, "field 'mEtSearch'");
        view = (View) finder.findRequiredView(source, R.id.btn_supplier, "field 'mBtnSupplier' and method 'onClick'");
        target.mBtnSupplier = (TextView) finder.castView(view, R.id.btn_supplier, "field 'mBtnSupplier'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onClick'");
        target.mBtnSearch = (TextView) finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners set in bind stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvBorder = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mRcExpense = null;
        target.mWrlRefresh = null;
        target.mEtSearch = null;
        target.mBtnSupplier = null;
        target.mBtnSearch = null;
    }
}
