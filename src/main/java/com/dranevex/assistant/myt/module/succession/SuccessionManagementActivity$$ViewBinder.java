/*
 * Attaches the succession management screen's six views to the activity's fields. It routes clicks
 * on back, the inventory row and both record views to target.onClick, and unbind clears all six
 * fields.
 */
package com.dranevex.assistant.myt.module.succession;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class SuccessionManagementActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.succession.SuccessionManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is missing, so every id here must exist in the activity's
    // layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvInventorying = finder.castView(finder.findRequiredView(source, R.id.tv_inventorying, "field 'mTvInventorying'"), R.id.tv_inventorying, "field 'mTvInventorying'");
    // ll_precious_inventory is cast to LinearLayout. Like the other clickable views, its clicks
    // pass through a debouncing listener, so a quick double tap reaches onClick once.
    view = finder.findRequiredView(source, R.id.ll_precious_inventory, "field 'mLlPreciousInventory' and method 'onClick'");
    target.mLlPreciousInventory = finder.castView(view, R.id.ll_precious_inventory, "field 'mLlPreciousInventory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_silver_record, "field 'mTvSilverRecord' and method 'onClick'");
    target.mTvSilverRecord = finder.castView(view, R.id.tv_silver_record, "field 'mTvSilverRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_precious_record, "field 'mTvPreciousRecord' and method 'onClick'");
    target.mTvPreciousRecord = finder.castView(view, R.id.tv_precious_record, "field 'mTvPreciousRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields releases the view references. mTvInventorying is bound but has no click
   * wiring.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvInventorying = null;
    target.mLlPreciousInventory = null;
    target.mTvSilverRecord = null;
    target.mTvPreciousRecord = null;
  }
}
