/*
 * Binds the handover detail screen's views into the activity's fields and routes clicks on its
 * back and remark views to the activity's onClick. bind looks up each id in source through the
 * finder, casts the view to the field's type and stores it. The two clickable views also get a
 * debouncing listener. unbind clears every field that bind set.
 */
package com.dranevex.assistant.myt.module.succession;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class RecordValuableGoodsDetailActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.succession.RecordValuableGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field and method in its message, if iv_back is missing
    // from the layout. A layout change that drops this id therefore fails at bind time rather than
    // later as a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a double
    // tap on back reaches onClick, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView throws if the found view's class does not match the field type, for example if
    // tab_difference stopped being a TabLayout.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvMoreName = finder.castView(finder.findRequiredView(source, R.id.tv_more_name, "field 'mTvMoreName'"), R.id.tv_more_name, "field 'mTvMoreName'");
    target.mTvMore = finder.castView(finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'"), R.id.tv_more, "field 'mTvMore'");
    target.mTvMoreMoney = finder.castView(finder.findRequiredView(source, R.id.tv_more_money, "field 'mTvMoreMoney'"), R.id.tv_more_money, "field 'mTvMoreMoney'");
    target.mTvLackName = finder.castView(finder.findRequiredView(source, R.id.tv_lack_name, "field 'mTvLackName'"), R.id.tv_lack_name, "field 'mTvLackName'");
    target.mTvLoss = finder.castView(finder.findRequiredView(source, R.id.tv_loss, "field 'mTvLoss'"), R.id.tv_loss, "field 'mTvLoss'");
    target.mTvLossMoney = finder.castView(finder.findRequiredView(source, R.id.tv_loss_money, "field 'mTvLossMoney'"), R.id.tv_loss_money, "field 'mTvLossMoney'");
    target.mLl1 = finder.castView(finder.findRequiredView(source, R.id.ll1, "field 'mLl1'"), R.id.ll1, "field 'mLl1'");
    target.mLl2 = finder.castView(finder.findRequiredView(source, R.id.ll2, "field 'mLl2'"), R.id.ll2, "field 'mLl2'");
    target.mTabDifference = finder.castView(finder.findRequiredView(source, R.id.tab_difference, "field 'mTabDifference'"), R.id.tab_difference, "field 'mTabDifference'");
    target.mCommonRv = finder.castView(finder.findRequiredView(source, R.id.common_rv, "field 'mCommonRv'"), R.id.common_rv, "field 'mCommonRv'");
    target.mSlRefre = finder.castView(finder.findRequiredView(source, R.id.sl_refre, "field 'mSlRefre'"), R.id.sl_refre, "field 'mSlRefre'");
    target.mLlBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
    // iv_remark is cast to TextView, matching the activity's field type. Its clicks go to the same
    // onClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.iv_remark, "field 'mIvRemark' and method 'onClick'");
    target.mIvRemark = finder.castView(view, R.id.iv_remark, "field 'mIvRemark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mValuableBottom = finder.castView(finder.findRequiredView(source, R.id.valuable_bottom, "field 'mValuableBottom'"), R.id.valuable_bottom, "field 'mValuableBottom'");
    target.mLlParent = finder.castView(finder.findRequiredView(source, R.id.llParent, "field 'mLlParent'"), R.id.llParent, "field 'mLlParent'");
  }

  /**
   * Nulling every bound field drops the activity's references to its view tree. The fields must
   * not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvMoreName = null;
    target.mTvMore = null;
    target.mTvMoreMoney = null;
    target.mTvLackName = null;
    target.mTvLoss = null;
    target.mTvLossMoney = null;
    target.mLl1 = null;
    target.mLl2 = null;
    target.mTabDifference = null;
    target.mCommonRv = null;
    target.mSlRefre = null;
    target.mLlBottom = null;
    target.mIvRemark = null;
    target.mValuableBottom = null;
    target.mLlParent = null;
  }
}
