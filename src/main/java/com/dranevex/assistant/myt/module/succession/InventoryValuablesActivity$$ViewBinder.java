/*
 * Connects the activity's view fields to the views in its layout, and sends clicks on five of them
 * to the activity's single onClick handler. bind looks up each required view by resource id, casts
 * it to the field's declared type and stores it on the target. unbind clears the same fields. bind
 * must run after the layout is in place, because every lookup is required.
 */
package com.dranevex.assistant.myt.module.succession;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

/**
 * The binder is generic over T, so it also binds subclasses of the activity that declare these
 * fields.
 */
public class InventoryValuablesActivity$$ViewBinder<T extends InventoryValuablesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for each element that needs both a field and a listener, so the
    // instance that gets the listener is the same one that is cast and stored.
    View view;
    // findRequiredView throws instead of returning null when the id is missing. The description
    // string names the field and the method for that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. Every listener
    // here forwards to the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one expression, because no separate
    // reference is needed.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvDec = finder.castView(finder.findRequiredView(source, R.id.tv_dec, "field 'mTvDec'"), R.id.tv_dec, "field 'mTvDec'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addgoods, "field 'mTvAddgoods' and method 'onClick'");
    target.mTvAddgoods = finder.castView(view, R.id.tv_addgoods, "field 'mTvAddgoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_supplier, "field 'mTvSupplier' and method 'onClick'");
    target.mTvSupplier = finder.castView(view, R.id.tv_supplier, "field 'mTvSupplier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvContent = finder.castView(finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'"), R.id.rv_content, "field 'mRvContent'");
    target.mRefresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'"), R.id.refresh, "field 'mRefresh'");
    target.mAllCheck = finder.castView(finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck'"), R.id.all_check, "field 'mAllCheck'");
    target.mPrinter = finder.castView(finder.findRequiredView(source, R.id.printer, "field 'mPrinter'"), R.id.printer, "field 'mPrinter'");
    // This is the last clickable element. Its clicks reach the delete branch of onClick.
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvYes = finder.castView(finder.findRequiredView(source, R.id.tv_yes, "field 'mTvYes'"), R.id.tv_yes, "field 'mTvYes'");
    target.mTvNo = finder.castView(finder.findRequiredView(source, R.id.tv_no, "field 'mTvNo'"), R.id.tv_no, "field 'mTvNo'");
    target.mLlRecord = finder.castView(finder.findRequiredView(source, R.id.ll_record, "field 'mLlRecord'"), R.id.ll_record, "field 'mLlRecord'");
    target.mActivityWarehouseEntry = finder.castView(finder.findRequiredView(source, R.id.activity_warehouse_entry, "field 'mActivityWarehouseEntry'"), R.id.activity_warehouse_entry, "field 'mActivityWarehouseEntry'");
  }

  @Override
  public void unbind(T target) {
    // Clears each of the fifteen fields that bind assigned, so the target no longer references
    // those views.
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
