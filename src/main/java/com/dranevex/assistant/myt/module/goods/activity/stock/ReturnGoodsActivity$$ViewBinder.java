/*
 * Binds ReturnGoodsActivity's views from its layout into the activity's fields and sends clicks on
 * five of them (back, right, add, printer, delete) to the activity's onClick. bind looks up each
 * id as a required view, casts it to the field's declared type and stores it. Each clickable view
 * gets a DebouncingOnClickListener that forwards to target.onClick. unbind clears every field
 * afterwards, so the activity may only use these fields between the two calls.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class ReturnGoodsActivity$$ViewBinder<T extends ReturnGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description, which names the field and the method, if the
    // id is absent from the layout, so a missing view is reported at bind time and not as a later
    // null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once. The listener passes the clicked view on, letting onClick switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no listener are found and cast in one expression, because nothing else needs the
    // View reference.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvDec = finder.castView(finder.findRequiredView(source, R.id.tv_dec, "field 'mTvDec'"), R.id.tv_dec, "field 'mTvDec'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
    target.mTvAdd = finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'"), R.id.refresh, "field 'mRefresh'");
    target.mAllCheck = finder.castView(finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck'"), R.id.all_check, "field 'mAllCheck'");
    view = finder.findRequiredView(source, R.id.printer, "field 'mPrinter' and method 'onClick'");
    target.mPrinter = finder.castView(view, R.id.printer, "field 'mPrinter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIdElvListview = finder.castView(finder.findRequiredView(source, R.id.id_elv_listview, "field 'mIdElvListview'"), R.id.id_elv_listview, "field 'mIdElvListview'");
    target.mLlBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
    target.mActivityWarehouseEntry = finder.castView(finder.findRequiredView(source, R.id.activity_warehouse_entry, "field 'mActivityWarehouseEntry'"), R.id.activity_warehouse_entry, "field 'mActivityWarehouseEntry'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views and
    // still hold target.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvDec = null;
    target.mTvRight = null;
    target.mTvAdd = null;
    target.mRefresh = null;
    target.mAllCheck = null;
    target.mPrinter = null;
    target.mDelete = null;
    target.mIdElvListview = null;
    target.mLlBottom = null;
    target.mActivityWarehouseEntry = null;
  }
}
