/*
 * Binds the delivery list screen's views into DelivryActivivty fields. bind looks up each required
 * view by id and casts it into its field, and gives the back button a debounced click listener
 * that calls onClick. unbind nulls the same four fields. bind needs the layout already inflated,
 * because every lookup is required.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class DelivryActivivty$$ViewBinder<T extends DelivryActivivty> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is kept in a local so the same instance is cast into mIvBack and also given
    // the click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field \'mIvBack\' and method \'onClick\'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field \'mIvBack\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field \'mTvTitle\'"), R.id.tv_title, "field \'mTvTitle\'");
    target.mRcData = finder.castView(finder.findRequiredView(source, R.id.rc_life, "field \'mRcData\'"), R.id.rc_life, "field \'mRcData\'");
    target.mSwipeLayout = finder.castView(finder.findRequiredView(source, R.id.refresh, "field \'mSwipeLayout\'"), R.id.refresh, "field \'mSwipeLayout\'");
  }

  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRcData = null;
    target.mSwipeLayout = null;
  }
}
