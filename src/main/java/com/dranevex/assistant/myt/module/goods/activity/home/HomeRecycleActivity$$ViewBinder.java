/*
 * Connects the views of the recycle bin layout to the matching fields of a HomeRecycleActivity and
 * routes their clicks into its single onClick handler. bind looks up each view by resource id in
 * the given source, casts it to the field's declared type and stores it on the target. unbind
 * clears the same fields again. bind has to run after the layout is in place and before any code
 * reads the fields. unbind nulls every field that bind sets, so the activity keeps no view
 * references afterwards.
 */
package com.dranevex.assistant.myt.module.goods.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

/**
 * The type parameter lets the binder write straight to the package-visible fields of
 * HomeRecycleActivity or of any subclass.
 */
public class HomeRecycleActivity$$ViewBinder<T extends HomeRecycleActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method. ButterKnife puts it into the
        // exception it raises when a required view is absent or of the wrong type, so a bad id
        // fails at bind time instead of later as a null field.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // Each clickable view gets its own DebouncingOnClickListener, which ButterKnife uses to
        // ignore further clicks until the main thread has handled the first. Every listener
        // forwards to target.onClick, which then branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are looked up and cast in one expression, because the local
        // view variable is needed only to attach a listener.
        target.mTvTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_startTime, "field 'mTvStartTime' and method 'onClick'");
        target.mTvStartTime = finder.castView(view, R.id.tv_startTime, "field 'mTvStartTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_endTime, "field 'mTvEndTime' and method 'onClick'");
        target.mTvEndTime = finder.castView(view, R.id.tv_endTime, "field 'mTvEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onClick'");
        target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRvContent = finder.castView(finder.<View>findRequiredView(source, R.id.rv_content, "field 'mRvContent'"), R.id.rv_content, "field 'mRvContent'");
        target.mAllCheck = finder.castView(finder.<View>findRequiredView(source, R.id.all_check, "field 'mAllCheck'"), R.id.all_check, "field 'mAllCheck'");
        view = finder.findRequiredView(source, R.id.restore_delete, "field 'mRestoreDelete' and method 'onClick'");
        target.mRestoreDelete = finder.castView(view, R.id.restore_delete, "field 'mRestoreDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRefresh = finder.castView(finder.<View>findRequiredView(source, R.id.refresh, "field 'mRefresh'"), R.id.refresh, "field 'mRefresh'");
        view = finder.findRequiredView(source, R.id.tv_right_two, "field 'mTvRightTwo' and method 'onClick'");
        target.mTvRightTwo = finder.castView(view, R.id.tv_right_two, "field 'mTvRightTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.clear_goods, "field 'mClearGoods' and method 'onClick'");
        target.mClearGoods = finder.castView(view, R.id.clear_goods, "field 'mClearGoods'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulling the fields lets the view hierarchy be released while the activity object lives on.
     * After this call, any use of these fields fails with a null reference.
     */
    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mBtnSearch = null;
        target.mRvContent = null;
        target.mAllCheck = null;
        target.mRestoreDelete = null;
        target.mRefresh = null;
        target.mTvRightTwo = null;
        target.mClearGoods = null;
    }
}
