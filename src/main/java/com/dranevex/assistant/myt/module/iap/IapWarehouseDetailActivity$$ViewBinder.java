/*
 * Binds the warehouse detail screen's views to IapWarehouseDetailActivity fields and wires its
 * click handling. bind looks up each view by id in the source, casts it to the field's type and
 * stores it on the target. Six of the views also get a click listener that forwards to the
 * target's single onClick, which tells them apart by view id. unbind later drops the field
 * references. bind must run after the layout is inflated, because every lookup here is a required
 * one.
 */
package com.dranevex.assistant.myt.module.iap;

import android.view.View;

import com.dranevex.assistant.myt.R;

public class IapWarehouseDetailActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.iap.IapWarehouseDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field and method from the description
        // string when the id is missing, so a layout without iv_back stops binding here instead of
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // DebouncingOnClickListener collapses taps that arrive in quick succession. doClick passes
        // the clicked view through so onClick can switch on its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one expression. The id is passed to
        // castView as well, so a failed cast can name the view.
        target.mWarehouseImg = finder.castView(finder.findRequiredView(source, R.id.warehouse_img, "field 'mWarehouseImg'"), R.id.warehouse_img, "field 'mWarehouseImg'");
        target.mWarehouseName = finder.castView(finder.findRequiredView(source, R.id.warehouse_name, "field 'mWarehouseName'"), R.id.warehouse_name, "field 'mWarehouseName'");
        target.mWarehouseFreightUp = finder.castView(finder.findRequiredView(source, R.id.warehouse_freight_up, "field 'mWarehouseFreightUp'"), R.id.warehouse_freight_up, "field 'mWarehouseFreightUp'");
        target.mWarehousePinkage = finder.castView(finder.findRequiredView(source, R.id.warehouse_pinkage, "field 'mWarehousePinkage'"), R.id.warehouse_pinkage, "field 'mWarehousePinkage'");
        // et_search gets no listener here; the activity attaches its editor-action listener in
        // initListener.
        target.mEtSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
        view = finder.findRequiredView(source, R.id.btn_switch, "field 'mBtnSwitch' and method 'onClick'");
        target.mBtnSwitch = finder.castView(view, R.id.btn_switch, "field 'mBtnSwitch'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mRvWarehouse and mSwiData are only bound here; the activity sets their adapter, layout
        // manager and refresh listener at runtime.
        target.mRvWarehouse = finder.castView(finder.findRequiredView(source, R.id.rv_warehouse, "field 'mRvWarehouse'"), R.id.rv_warehouse, "field 'mRvWarehouse'");
        target.mSwiData = finder.castView(finder.findRequiredView(source, R.id.swi_data, "field 'mSwiData'"), R.id.swi_data, "field 'mSwiData'");
        view = finder.findRequiredView(source, R.id.img_scrollToTop, "field 'mImgScrollToTop' and method 'onClick'");
        target.mImgScrollToTop = finder.castView(view, R.id.img_scrollToTop, "field 'mImgScrollToTop'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_addToCard, "field 'mImgAddToCard' and method 'onClick'");
        target.mImgAddToCard = finder.castView(view, R.id.img_addToCard, "field 'mImgAddToCard'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rel_category, "field 'mRelCategory' and method 'onClick'");
        target.mRelCategory = finder.castView(view, R.id.rel_category, "field 'mRelCategory'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rel_call_phone, "field 'mRelCallPhone' and method 'onClick'");
        target.mRelCallPhone = finder.castView(view, R.id.rel_call_phone, "field 'mRelCallPhone'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mFlLayout has no click handler; the activity passes it to setAnim when an item is added
        // to the cart.
        target.mFlLayout = finder.castView(finder.findRequiredView(source, R.id.fl_layout, "field 'mFlLayout'"), R.id.fl_layout, "field 'mFlLayout'");
    }

    /**
     * Nulls all fourteen bound fields so the activity no longer references its views. The click
     * listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mWarehouseImg = null;
        target.mWarehouseName = null;
        target.mWarehouseFreightUp = null;
        target.mWarehousePinkage = null;
        target.mEtSearch = null;
        target.mBtnSwitch = null;
        target.mRvWarehouse = null;
        target.mSwiData = null;
        target.mImgScrollToTop = null;
        target.mImgAddToCard = null;
        target.mRelCategory = null;
        target.mRelCallPhone = null;
        target.mFlLayout = null;
    }
}
