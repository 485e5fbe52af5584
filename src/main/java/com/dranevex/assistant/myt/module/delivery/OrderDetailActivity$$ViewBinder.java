/*
 * Connects the order detail screen's layout views to its fields. bind looks up each id in the
 * source, casts the view to the field's declared type, stores it on the target, and wires the back
 * image to the target's onClick. unbind clears the same fields. Every lookup is required, so bind
 * can only succeed once the layout holding all these ids is in place.
 */
package com.dranevex.assistant.myt.module.delivery;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class OrderDetailActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.delivery.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup. After a lookup it holds only the view just found, which is why the
    // click listener below attaches to the back image.
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted text names the
    // field in that error. castView likewise fails if the found view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_detail_orderNum, "field 'mTvDetailOrderNum'");
    target.mTvDetailOrderNum = finder.castView(view, R.id.tv_detail_orderNum, "field 'mTvDetailOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_detail_orderState, "field 'mTvDetailOrderState'");
    target.mTvDetailOrderState = finder.castView(view, R.id.tv_detail_orderState, "field 'mTvDetailOrderState'");
    view = finder.findRequiredView(source, R.id.rel_1, "field 'mRel1'");
    target.mRel1 = finder.castView(view, R.id.rel_1, "field 'mRel1'");
    view = finder.findRequiredView(source, R.id.tv_detail_orderName, "field 'mTvDetailOrderName'");
    target.mTvDetailOrderName = finder.castView(view, R.id.tv_detail_orderName, "field 'mTvDetailOrderName'");
    view = finder.findRequiredView(source, R.id.tv_detail_orderPhone, "field 'mTvDetailOrderPhone'");
    target.mTvDetailOrderPhone = finder.castView(view, R.id.tv_detail_orderPhone, "field 'mTvDetailOrderPhone'");
    view = finder.findRequiredView(source, R.id.tv_detail_orderAddress, "field 'mTvDetailOrderAddress'");
    target.mTvDetailOrderAddress = finder.castView(view, R.id.tv_detail_orderAddress, "field 'mTvDetailOrderAddress'");
    view = finder.findRequiredView(source, R.id.rel_2, "field 'mRel2'");
    target.mRel2 = finder.castView(view, R.id.rel_2, "field 'mRel2'");
    view = finder.findRequiredView(source, R.id.tv_payway, "field 'mTvPayway'");
    target.mTvPayway = finder.castView(view, R.id.tv_payway, "field 'mTvPayway'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
    view = finder.findRequiredView(source, R.id.tv_detail_orderNums, "field 'mTvDetailOrderNums'");
    target.mTvDetailOrderNums = finder.castView(view, R.id.tv_detail_orderNums, "field 'mTvDetailOrderNums'");
    view = finder.findRequiredView(source, R.id.tv_detail_orderTime, "field 'mTvDetailOrderTime'");
    target.mTvDetailOrderTime = finder.castView(view, R.id.tv_detail_orderTime, "field 'mTvDetailOrderTime'");
    view = finder.findRequiredView(source, R.id.linear_time, "field 'mLinearTime'");
    target.mLinearTime = finder.castView(view, R.id.linear_time, "field 'mLinearTime'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.re_order, "field 'mReOrder'");
    target.mReOrder = finder.castView(view, R.id.re_order, "field 'mReOrder'");
    // The description names both the field and the click method, since one missing view breaks
    // both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // has been handled, so a fast double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // The listener has to be attached before view is reassigned here, or it would land on the
    // title instead of the back image.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, in the same order, so the target keeps no view references
    // after unbinding. The click listener stays set on the back image view itself.
    target.mTvDetailOrderNum = null;
    target.mTvDetailOrderState = null;
    target.mRel1 = null;
    target.mTvDetailOrderName = null;
    target.mTvDetailOrderPhone = null;
    target.mTvDetailOrderAddress = null;
    target.mRel2 = null;
    target.mTvPayway = null;
    target.mTvRemark = null;
    target.mTvDetailOrderNums = null;
    target.mTvDetailOrderTime = null;
    target.mLinearTime = null;
    target.mTvShopName = null;
    target.mReOrder = null;
    target.mIvBack = null;
    target.mTvTitle = null;
  }
}
