/*
 * Connects GoodsManagementActivity's view fields to the inflated layout. bind looks up each id
 * through the Finder, casts the view into the matching field, and gives the back and right views
 * debounced click listeners that both forward to target.onClick. unbind nulls the same nine fields
 * so the activity stops holding the views.
 */
package com.dranevex.assistant.myt.module.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class GoodsManagementActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.goods.GoodsManagementActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // every listed id must exist in the layout.
        view = finder.findRequiredView(source, R.id.vp_content, "field 'mVpContent'");
        target.mVpContent = finder.castView(view, R.id.vp_content, "field 'mVpContent'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being debounced, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_goods, "field 'mRbGoods'");
        target.mRbGoods = finder.castView(view, R.id.rb_goods, "field 'mRbGoods'");
        view = finder.findRequiredView(source, R.id.rb_stock, "field 'mRbStock'");
        target.mRbStock = finder.castView(view, R.id.rb_stock, "field 'mRbStock'");
        view = finder.findRequiredView(source, R.id.rb_replenish, "field 'mRbReplenish'");
        target.mRbReplenish = finder.castView(view, R.id.rb_replenish, "field 'mRbReplenish'");
        view = finder.findRequiredView(source, R.id.rb_supplier, "field 'mRbSupplier'");
        target.mRbSupplier = finder.castView(view, R.id.rb_supplier, "field 'mRbSupplier'");
        // The RadioGroup only gets a field here; its tab listener is attached later, in the
        // activity's initListener.
        view = finder.findRequiredView(source, R.id.rg, "field 'mRg'");
        target.mRg = finder.castView(view, R.id.rg, "field 'mRg'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set; the click listeners stay attached to the views
        // themselves.
        target.mVpContent = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mRbGoods = null;
        target.mRbStock = null;
        target.mRbReplenish = null;
        target.mRbSupplier = null;
        target.mRg = null;
    }
}
