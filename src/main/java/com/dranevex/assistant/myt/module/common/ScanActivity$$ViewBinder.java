/*
 * Wires ScanActivity's layout views into its fields for ButterKnife. bind finds each view by id
 * and casts it to the field's type. The back icon and the bt_shan button also get a debouncing
 * listener that forwards to the activity's onClick. unbind clears the same five fields.
 */
package com.dranevex.assistant.myt.module.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class ScanActivity$$ViewBinder<T extends ScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view missing from the layout fails here, and the quoted text names the field and method in
    // that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
    target.mZbarview = finder.castView(finder.findRequiredView(source, R.id.zbarview, "field 'mZbarview'"), R.id.zbarview, "field 'mZbarview'");
    view = finder.findRequiredView(source, R.id.bt_shan, "field 'mBtShan' and method 'onClick'");
    target.mBtShan = finder.castView(view, R.id.bt_shan, "field 'mBtShan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every field bind set, so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mZbarview = null;
    target.mBtShan = null;
  }
}
