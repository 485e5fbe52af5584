/*
 * Binds the replenishment-record detail screen's ten views into the activity's fields and sends
 * clicks on five of them (back, QR code, accept, the two bottom buttons) to the activity's single
 * onClick. bind must run after the layout is inflated, because every lookup is required. unbind
 * nulls the same ten fields afterwards.
 */
package com.dranevex.assistant.myt.module.goods.activity.replenish;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.widgets.permission.CustomTextView;

/**
 * ViewBinder for RecordRelenishDetailActivity; T lets subclasses of the activity reuse the same
 * binding.
 */
public class RecordRelenishDetailActivity$$ViewBinder<T extends RecordRelenishDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up each id under source, casts it to the field's declared type and stores it. For
     * clickable views it also attaches a listener that calls target.onClick with the clicked view.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a click listener, so the found view can
        // be cast and then given its listener.
        View view;
        // findRequiredView fails with an error naming this description if the id is absent from
        // the layout, so a renamed id breaks binding at once.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that only need a field are found and cast in one nested call, with no listener
        // attached.
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_right_two, "field 'mTvRightTwo' and method 'onClick'");
        target.mTvRightTwo = (TextView) finder.castView(view, R.id.tv_right_two, "field 'mTvRightTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        // The cast fails at bind time if the layout's tv_right is not a CustomTextView.
        target.mTvRight = (CustomTextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCommonRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.common_rv, "field 'mCommonRv'"), R.id.common_rv, "field 'mCommonRv'");
        target.mSlRefre = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sl_refre, "field 'mSlRefre'"), R.id.sl_refre, "field 'mSlRefre'");
        target.mAllCheck = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck'"), R.id.all_check, "field 'mAllCheck'");
        view = (View) finder.findRequiredView(source, R.id.btn_one, "field 'mBtnOne' and method 'onClick'");
        target.mBtnOne = (Button) finder.castView(view, R.id.btn_one, "field 'mBtnOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
        target.mBtnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
    }

    /**
     * Clears every bound field so the activity holds no view references after unbinding. Listeners
     * set in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRightTwo = null;
        target.mTvRight = null;
        target.mCommonRv = null;
        target.mSlRefre = null;
        target.mAllCheck = null;
        target.mBtnOne = null;
        target.mBtnDelete = null;
        target.mLlBottom = null;
    }
}
