/*
 * Binds the batch-price screen's views to GoodsDetailBatchActivity fields through ButterKnife's
 * Finder, and routes clicks on the back button and the submit button to target.onClick. bind looks
 * up each required view by id and casts it to the field's type. unbind clears the same five
 * fields.
 */
package com.dranevex.assistant.myt.module.goods.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class GoodsDetailBatchActivity$$ViewBinder<T extends GoodsDetailBatchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception when the layout has no view with this id, and the
    // description string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mEtPurchase = finder.castView(finder.findRequiredView(source, R.id.et_purchase, "field 'mEtPurchase'"), R.id.et_purchase, "field 'mEtPurchase'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onClick'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    target.mRvBatch = finder.castView(finder.findRequiredView(source, R.id.rv_batch, "field 'mRvBatch'"), R.id.rv_batch, "field 'mRvBatch'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, only the fields are cleared, so the activity must not use these views again.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mEtPurchase = null;
    target.mBtnSearch = null;
    target.mRvBatch = null;
  }
}
