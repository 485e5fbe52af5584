/*
 * Looks up the activity's header, list, refresh, check-box and bottom-bar views, stores them in
 * its fields, and sends clicks on the back image and both bottom buttons to the activity's
 * onClick. bind must run before the activity reads any of these fields, and unbind sets the same
 * nine fields back to null.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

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

public class NoInventoryGoodsActivity$$ViewBinder<T extends NoInventoryGoodsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout, and the description string
        // names the field and method in that failure message.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the
        // previous one is reset, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views without a click handler are found and cast in one step; castView fails with the
        // description if the view is not of the declared type.
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mCommonRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.common_rv, "field 'mCommonRv'"), R.id.common_rv, "field 'mCommonRv'");
        target.mSlRefre = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sl_refre, "field 'mSlRefre'"), R.id.sl_refre, "field 'mSlRefre'");
        target.mSupplierCheck = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.supplier_check, "field 'mSupplierCheck'"), R.id.supplier_check, "field 'mSupplierCheck'");
        target.mAllCheck = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck'"), R.id.all_check, "field 'mAllCheck'");
        // The local view is reused, so it must be reassigned before each setOnClickListener or the
        // listener would land on the previous view.
        view = (View) finder.findRequiredView(source, R.id.btn_one, "field 'mBtnOne' and method 'onClick'");
        target.mBtnOne = (Button) finder.castView(view, R.id.btn_one, "field 'mBtnOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
        target.mBtnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mLlBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners set in bind stay on the
        // views.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mCommonRv = null;
        target.mSlRefre = null;
        target.mSupplierCheck = null;
        target.mAllCheck = null;
        target.mBtnOne = null;
        target.mBtnDelete = null;
        target.mLlBottom = null;
    }
}
