/*
 * Wires ReplenishmentFragment's views by looking up the two badge images and the two row layouts
 * by id, failing if any is missing or of the wrong type. Both rows get a debounced click listener
 * that forwards to the fragment's onClick. unbind nulls all four fields so the fragment holds no
 * views afterwards.
 */
package com.dranevex.assistant.myt.module.goods.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class ReplenishmentFragment$$ViewBinder<T extends ReplenishmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_wait_replenish, "field 'mTvWaitReplenish'");
    target.mTvWaitReplenish = finder.castView(view, R.id.tv_wait_replenish, "field 'mTvWaitReplenish'");
    view = finder.findRequiredView(source, R.id.tv_replenish_record, "field 'mTvReplenishRecord'");
    target.mTvReplenishRecord = finder.castView(view, R.id.tv_replenish_record, "field 'mTvReplenishRecord'");
    view = finder.findRequiredView(source, R.id.ll_wait_replenish, "field 'mLlWaitReplenish' and method 'onClick'");
    target.mLlWaitReplenish = finder.castView(view, R.id.ll_wait_replenish, "field 'mLlWaitReplenish'");
    // The debouncing listener drops a repeat tap that arrives before the first one is handled, so
    // a fast double tap opens the list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_replenish_record, "field 'mLlReplenishRecord' and method 'onClick'");
    target.mLlReplenishRecord = finder.castView(view, R.id.ll_replenish_record, "field 'mLlReplenishRecord'");
    // Same forwarding as the first row; onClick tells the two rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvWaitReplenish = null;
    target.mTvReplenishRecord = null;
    target.mLlWaitReplenish = null;
    target.mLlReplenishRecord = null;
  }
}
