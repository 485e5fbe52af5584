/*
 * Binds IapWarehouseListActivity's five view fields by id and routes clicks on the back and switch
 * buttons to the activity's onClick. bind must run after the layout is inflated, because each
 * lookup is required. unbind nulls the fields but leaves the click listeners on the views.
 */
package com.dranevex.assistant.myt.module.iap;

import android.view.View;

import com.dranevex.assistant.myt.R;

public class IapWarehouseListActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.iap.IapWarehouseListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
        target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
        // Clicks are debounced, so quick repeated taps on back or switch are collapsed before they
        // reach onClick.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEdSearch = finder.castView(finder.findRequiredView(source, R.id.ed_search, "field 'mEdSearch'"), R.id.ed_search, "field 'mEdSearch'");
        view = finder.findRequiredView(source, R.id.btn_switch, "field 'mBtnSwitch' and method 'onClick'");
        target.mBtnSwitch = finder.castView(view, R.id.btn_switch, "field 'mBtnSwitch'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The RecyclerView and refresh layout get no listeners here; the activity attaches them in
        // initListener and initData.
        target.mEvWarehouse = finder.castView(finder.findRequiredView(source, R.id.ev_warehouse, "field 'mEvWarehouse'"), R.id.ev_warehouse, "field 'mEvWarehouse'");
        target.mSwiRefresh = finder.castView(finder.findRequiredView(source, R.id.swi_refresh, "field 'mSwiRefresh'"), R.id.swi_refresh, "field 'mSwiRefresh'");
    }

    @Override
    public void unbind(T target) {
        target.mImgBack = null;
        target.mEdSearch = null;
        target.mBtnSwitch = null;
        target.mEvWarehouse = null;
        target.mSwiRefresh = null;
    }
}
