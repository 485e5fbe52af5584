/*
 * Binds the activity's layout views to its fields and sends clicks on five of them to the
 * activity's single onClick handler. bind looks up each required view by id through the finder and
 * casts it to the field's type. For each clickable view it also adds a DebouncingOnClickListener
 * that forwards to target.onClick. unbind sets all ten fields back to null, so it belongs after
 * bind.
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

public class RelenishCommonActivity$$ViewBinder<T extends RelenishCommonActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The same local is reused for each view that also gets a click listener, so the listener
        // attaches to the exact view just stored in the field.
        View view;
        // The quoted description is the text ButterKnife reports if the id is missing from the
        // layout or the view has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener stops rapid repeat taps from each reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Views with no click handling are found and cast in one expression, with no listener
        // attached.
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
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
        target.mBtnSearch = (Button) finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mRcExpense = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rc_expense, "field 'mRcExpense'"), R.id.rc_expense, "field 'mRcExpense'");
        target.mWrlRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.wrl_refresh, "field 'mWrlRefresh'"), R.id.wrl_refresh, "field 'mWrlRefresh'");
        target.mAllCheck = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck'"), R.id.all_check, "field 'mAllCheck'");
        view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
        target.mBtnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mLlBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each field drops the activity's references to the view hierarchy; any later
        // read of these fields sees null.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mBtnSearch = null;
        target.mRcExpense = null;
        target.mWrlRefresh = null;
        target.mAllCheck = null;
        target.mBtnDelete = null;
        target.mLlBottom = null;
    }
}
