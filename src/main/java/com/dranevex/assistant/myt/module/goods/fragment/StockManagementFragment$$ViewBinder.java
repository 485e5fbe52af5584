/*
 * Wires StockManagementFragment's ten views by id, failing if any is missing or of the wrong type.
 * Nine of them get a debounced click listener that forwards to the single onClick, which branches
 * on the view id. tv_stop is bound to mTvTop as a field only and takes no clicks. unbind nulls all
 * ten fields so the fragment keeps no view references after its view is gone.
 */
package com.dranevex.assistant.myt.module.goods.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class StockManagementFragment$$ViewBinder<T extends StockManagementFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method and appears in the error thrown when the
    // view is missing.
    view = finder.findRequiredView(source, R.id.tv_warehousing, "field 'mTvWarehousing' and method 'onClick'");
    target.mTvWarehousing = finder.castView(view, R.id.tv_warehousing, "field 'mTvWarehousing'");
    // Every listener in this binder forwards to the same target.onClick, so making another view
    // clickable also means adding its id to that method's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_record, "field 'mTvRecord' and method 'onClick'");
    target.mTvRecord = finder.castView(view, R.id.tv_record, "field 'mTvRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onClick'");
    target.mTvStart = finder.castView(view, R.id.tv_start, "field 'mTvStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_plan, "field 'mTvPlan' and method 'onClick'");
    target.mTvPlan = finder.castView(view, R.id.tv_plan, "field 'mTvPlan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_to is held as a plain TextView in the fragment, yet it still forwards clicks like the
    // badge views.
    view = finder.findRequiredView(source, R.id.tv_to, "field 'mTvTo' and method 'onClick'");
    target.mTvTo = finder.castView(view, R.id.tv_to, "field 'mTvTo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike its neighbours this view gets no listener, which matches its absence from the
    // fragment's OnClick id list.
    view = finder.findRequiredView(source, R.id.tv_stop, "field 'mTvTop'");
    target.mTvTop = finder.castView(view, R.id.tv_stop, "field 'mTvTop'");
    view = finder.findRequiredView(source, R.id.tv_list, "field 'mTvList' and method 'onClick'");
    target.mTvList = finder.castView(view, R.id.tv_list, "field 'mTvList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reported_record, "field 'mTvReportedRecord' and method 'onClick'");
    target.mTvReportedRecord = finder.castView(view, R.id.tv_reported_record, "field 'mTvReportedRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_return, "field 'mTvReturn' and method 'onClick'");
    target.mTvReturn = finder.castView(view, R.id.tv_return, "field 'mTvReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_return_record, "field 'mTvReturnRecord' and method 'onClick'");
    target.mTvReturnRecord = finder.castView(view, R.id.tv_return_record, "field 'mTvReturnRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Once these fields are null, the fragment no longer refers to views from a destroyed layout;
   * any code that uses them after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.mTvWarehousing = null;
    target.mTvRecord = null;
    target.mTvStart = null;
    target.mTvPlan = null;
    target.mTvTo = null;
    target.mTvTop = null;
    target.mTvList = null;
    target.mTvReportedRecord = null;
    target.mTvReturn = null;
    target.mTvReturnRecord = null;
  }
}
