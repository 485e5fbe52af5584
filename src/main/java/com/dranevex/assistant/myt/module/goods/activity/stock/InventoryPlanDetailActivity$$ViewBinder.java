/*
 * Binds the fifteen annotated view fields of InventoryPlanDetailActivity to views looked up by id,
 * and releases them again. bind fetches each view from the source through the Finder, casts it to
 * the field's type and stores it on the target. The five views whose description also names
 * onClick get a DebouncingOnClickListener that forwards the click to target.onClick. unbind sets
 * every one of those fields back to null.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class InventoryPlanDetailActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.goods.activity.stock.InventoryPlanDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so
    // every id listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The listener only forwards to target.onClick; DebouncingOnClickListener drops clicks that
    // arrive in quick succession. iv_back, tv_right, tv_addgoods, tv_supplier and delete are the
    // only views wired this way, matching the ids in the activity's @OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views whose description has no method, such as mTvTitle and mTvDec, are only stored.
    // mAllCheck gets its click handler from the activity's own initListener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_dec, "field 'mTvDec'");
    target.mTvDec = finder.castView(view, R.id.tv_dec, "field 'mTvDec'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addgoods, "field 'mTvAddgoods' and method 'onClick'");
    target.mTvAddgoods = finder.castView(view, R.id.tv_addgoods, "field 'mTvAddgoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_supplier, "field 'mTvSupplier' and method 'onClick'");
    target.mTvSupplier = finder.castView(view, R.id.tv_supplier, "field 'mTvSupplier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'");
    target.mRvContent = finder.castView(view, R.id.rv_content, "field 'mRvContent'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.refresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck'");
    target.mAllCheck = finder.castView(view, R.id.all_check, "field 'mAllCheck'");
    view = finder.findRequiredView(source, R.id.printer, "field 'mPrinter'");
    target.mPrinter = finder.castView(view, R.id.printer, "field 'mPrinter'");
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yes, "field 'mTvYes'");
    target.mTvYes = finder.castView(view, R.id.tv_yes, "field 'mTvYes'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'mTvNo'");
    target.mTvNo = finder.castView(view, R.id.tv_no, "field 'mTvNo'");
    view = finder.findRequiredView(source, R.id.ll_record, "field 'mLlRecord'");
    target.mLlRecord = finder.castView(view, R.id.ll_record, "field 'mLlRecord'");
    view = finder.findRequiredView(source, R.id.activity_warehouse_entry, "field 'mActivityWarehouseEntry'");
    target.mActivityWarehouseEntry = finder.castView(view, R.id.activity_warehouse_entry, "field 'mActivityWarehouseEntry'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, the activity's code must not use these fields until bind runs again.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvDec = null;
    target.mTvRight = null;
    target.mTvAddgoods = null;
    target.mTvSupplier = null;
    target.mRvContent = null;
    target.mRefresh = null;
    target.mAllCheck = null;
    target.mPrinter = null;
    target.mDelete = null;
    target.mTvYes = null;
    target.mTvNo = null;
    target.mLlRecord = null;
    target.mActivityWarehouseEntry = null;
  }
}
