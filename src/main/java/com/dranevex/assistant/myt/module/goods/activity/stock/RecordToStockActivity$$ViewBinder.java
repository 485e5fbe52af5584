/*
 * Connects the views of the RecordToStockActivity layout to its fields and sends clicks on four of
 * them to its onClick method. bind looks up each view by id through the ButterKnife Finder and
 * casts it into the matching target field. For the back icon, the right-hand title text, the
 * bottom button and the remark view, it also attaches a DebouncingOnClickListener that forwards
 * the click. unbind clears all ten fields so the activity stops holding the views, and it only has
 * something to clear after bind has filled them.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class RecordToStockActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.goods.activity.stock.RecordToStockActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The description passed with each id only ends up in
    // the error that findRequiredView throws when that view is missing from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while the previous one is
    // still being handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_rv, "field 'mCommonRv'");
    target.mCommonRv = finder.castView(view, R.id.common_rv, "field 'mCommonRv'");
    view = finder.findRequiredView(source, R.id.sl_refre, "field 'mSlRefre'");
    target.mSlRefre = finder.castView(view, R.id.sl_refre, "field 'mSlRefre'");
    view = finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck'");
    target.mAllCheck = finder.castView(view, R.id.all_check, "field 'mAllCheck'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    view = finder.findRequiredView(source, R.id.ll_remark, "field 'mLlMark'");
    target.mLlMark = finder.castView(view, R.id.ll_remark, "field 'mLlMark'");
    // The remark view is a plain TextView bound for clicks, and the activity answers that click by
    // opening a remark dialog.
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark' and method 'onClick'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // This clears exactly the set of fields that bind fills. A field added to bind without a
    // matching line here keeps its view after unbind.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mCommonRv = null;
    target.mSlRefre = null;
    target.mAllCheck = null;
    target.mBtnDelete = null;
    target.mLlBottom = null;
    target.mLlMark = null;
    target.etRemark = null;
  }
}
