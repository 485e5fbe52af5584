/*
 * Binds the cart fragment's views from its layout. Each required view is looked up by id, cast,
 * and stored on the matching fragment field. The select-all, checkout, supplier-check and editor
 * views also get a debouncing click listener that forwards to the fragment's single onClick.
 * unbind clears the same nine fields so the fragment stops holding the view tree.
 */
package com.dranevex.assistant.myt.module.iap.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class IapCartFragment$$ViewBinder<T extends IapCartFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView raises an error naming the field (and method) from the description string
     * when the id is absent, so a layout without any of these ids fails here rather than later
     * with a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.exp_list, "field 'mExpList'");
        target.mExpList = finder.castView(view, R.id.exp_list, "field 'mExpList'");
        view = finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck' and method 'onClick'");
        target.mAllCheck = finder.castView(view, R.id.all_check, "field 'mAllCheck'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so rapid double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.total_money, "field 'mTotalMoney'");
        target.mTotalMoney = finder.castView(view, R.id.total_money, "field 'mTotalMoney'");
        view = finder.findRequiredView(source, R.id.bt_account, "field 'mBtAccount' and method 'onClick'");
        target.mBtAccount = finder.castView(view, R.id.bt_account, "field 'mBtAccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.swi_refresh, "field 'mSwiRefresh'");
        target.mSwiRefresh = finder.castView(view, R.id.swi_refresh, "field 'mSwiRefresh'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
        target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
        view = finder.findRequiredView(source, R.id.supplier_check, "field 'mSupplierCheck' and method 'onClick'");
        target.mSupplierCheck = finder.castView(view, R.id.supplier_check, "field 'mSupplierCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.supplier_name, "field 'mSupplierName'");
        target.mSupplierName = finder.castView(view, R.id.supplier_name, "field 'mSupplierName'");
        view = finder.findRequiredView(source, R.id.tv_editor, "field 'mTvEditor' and method 'onClick'");
        target.mTvEditor = finder.castView(view, R.id.tv_editor, "field 'mTvEditor'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners stay on the views, which are
     * released together with the view tree.
     */
    @Override public void unbind(T target) {
        target.mExpList = null;
        target.mAllCheck = null;
        target.mTotalMoney = null;
        target.mBtAccount = null;
        target.mSwiRefresh = null;
        target.mTvEmpty = null;
        target.mSupplierCheck = null;
        target.mSupplierName = null;
        target.mTvEditor = null;
    }
}
