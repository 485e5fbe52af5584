/*
 * Binds the tv_opration view of a GoodsThresholdFragment layout to its mTvOpration field when bind
 * runs. Binding fails if that view is missing or has the wrong type, and unbind clears the field
 * again.
 */
package com.dranevex.assistant.myt.module.goods.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevex.assistant.myt.R;

public class GoodsThresholdFragment$$ViewBinder<T extends GoodsThresholdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_opration, "field 'mTvOpration'");
    target.mTvOpration = finder.castView(view, R.id.tv_opration, "field 'mTvOpration'");
  }

  @Override public void unbind(T target) {
    target.mTvOpration = null;
  }
}
