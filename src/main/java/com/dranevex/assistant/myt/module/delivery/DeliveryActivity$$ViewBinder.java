/*
 * Wires DeliveryActivity's eight layout views into its fields for ButterKnife. bind finds each
 * view by id and casts it to the field's type. The back icon, title, start and end time texts and
 * search button also get a debouncing listener that forwards to the activity's onClick. tv_right,
 * the refresh layout and the list are only assigned. unbind nulls all eight fields.
 */
package com.dranevex.assistant.myt.module.delivery;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class DeliveryActivity$$ViewBinder<T extends DeliveryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and castView fails when the
    // view's class doesn't match the field. The quoted text names the member in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // processed, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Here the title gets a click listener, unlike in ScanActivity's binder, because tapping it
    // opens the order-state popup.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_startTime, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = finder.castView(view, R.id.tv_startTime, "field 'mTvStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = finder.castView(view, R.id.tv_endTime, "field 'mTvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onClick'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWrlRefresh = finder.castView(finder.findRequiredView(source, R.id.wrl_refresh, "field 'mWrlRefresh'"), R.id.wrl_refresh, "field 'mWrlRefresh'");
    target.mRcExpense = finder.castView(finder.findRequiredView(source, R.id.rc_expense, "field 'mRcExpense'"), R.id.rc_expense, "field 'mRcExpense'");
  }

  /**
   * Clears the references so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mBtnSearch = null;
    target.mWrlRefresh = null;
    target.mRcExpense = null;
  }
}
