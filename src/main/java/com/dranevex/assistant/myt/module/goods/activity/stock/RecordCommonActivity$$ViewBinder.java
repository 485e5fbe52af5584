/*
 * Binds the activity's views to its fields and wires their clicks. bind looks up each view by ID
 * in the given source, casts it to the field's declared type and assigns it to the target. For the
 * seven clickable views it also attaches a debouncing listener that forwards to the target's
 * single onClick: the back icon, the two filter labels, the two date labels, and the search and
 * supplier buttons. unbind sets all twelve fields back to null so the target stops holding the
 * views.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

/**
 * The type parameter lets one binder serve RecordCommonActivity or a subclass, since it only
 * touches fields and the onClick method declared there.
 */
public class RecordCommonActivity$$ViewBinder<T extends RecordCommonActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not run onClick twice, for example opening the calendar screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handling are looked up and cast in a single statement and need no
        // local.
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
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
        view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onClick'");
        target.mBtnSearch = (TextView) finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The list and refresh container are found here too; the activity sets their adapter and
        // listener itself.
        target.mRcExpense = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rc_expense, "field 'mRcExpense'"), R.id.rc_expense, "field 'mRcExpense'");
        target.mWrlRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.wrl_refresh, "field 'mWrlRefresh'"), R.id.wrl_refresh, "field 'mWrlRefresh'");
        view = (View) finder.findRequiredView(source, R.id.tv_border_two, "field 'mTvBorderTwo' and method 'onClick'");
        target.mTvBorderTwo = (TextView) finder.castView(view, R.id.tv_border_two, "field 'mTvBorderTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEtSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
        view = (View) finder.findRequiredView(source, R.id.btn_supplier, "field 'mBtnSupplier' and method 'onClick'");
        target.mBtnSupplier = (TextView) finder.castView(view, R.id.btn_supplier, "field 'mBtnSupplier'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'"), R.id.ll_search, "field 'llSearch'");
    }

    /**
     * The fields cleared here must match every field bind assigns; a field bound above but missing
     * here keeps its view reachable after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvBorder = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mBtnSearch = null;
        target.mRcExpense = null;
        target.mWrlRefresh = null;
        target.mTvBorderTwo = null;
        target.mEtSearch = null;
        target.mBtnSupplier = null;
        target.llSearch = null;
    }
}
