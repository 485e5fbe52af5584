/*
 * Looks up each view that the activity's fields need in the given source, casts it to the field's
 * type and stores it on the target, and routes clicks on the back and right-hand title views to
 * the activity's onClick through ButterKnife's DebouncingOnClickListener. bind must run before the
 * activity touches these fields; unbind clears them afterwards.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.widgets.permission.CustomTextView;

public class RecordReportedLossActivity$$ViewBinder<T extends RecordReportedLossActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names both the field and the click method so the failure message points to them.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing wrapper drops a click that comes right after another, so a fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        // The same view is kept in a local here because it needs both the field assignment and the
        // click listener.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = (CustomTextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCommonRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.common_rv, "field 'mCommonRv'"), R.id.common_rv, "field 'mCommonRv'");
        target.mSlRefre = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sl_refre, "field 'mSlRefre'"), R.id.sl_refre, "field 'mSlRefre'");
        target.mLlBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
        target.mLlParent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_parent, "field 'mLlParent'"), R.id.ll_parent, "field 'mLlParent'");
    }

    /**
     * Nulling every bound field stops the activity from holding views after unbind; nothing else
     * is cleared here.
     */
    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mCommonRv = null;
        target.mSlRefre = null;
        target.mLlBottom = null;
        target.mLlParent = null;
    }
}
