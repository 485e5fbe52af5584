/*
 * Binds the member list screen's views into fields of the target activity and sends clicks on five
 * of them to its onClick. bind finds each view by id in source, casts it into a field, and for
 * clickable views adds a debouncing click listener right after the lookup. unbind clears the seven
 * fields, and bind must run before the activity uses them.
 */
package com.dranevex.assistant.myt.module.member;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class MemberActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.member.MemberActivity > implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A lookup that also names the onClick method adds a listener; if the id is missing from the
    // layout, findRequiredView fails with this description.
    view = finder.findRequiredView(source, R.id.img_showSlidingBar, "field 'mImgShowSlidingBar' and method 'onClick'");
    target.mImgShowSlidingBar = finder.castView(view, R.id.img_showSlidingBar, "field 'mImgShowSlidingBar'");
    // The debouncing listener ignores a second tap while the first is still being handled, so one
    // quick double tap opens a screen or runs a search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_delect, "field 'mIvDelect' and method 'onClick'");
    target.mIvDelect = finder.castView(view, R.id.iv_delect, "field 'mIvDelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rc_member, "field 'mRcMember'");
    target.mRcMember = finder.castView(view, R.id.rc_member, "field 'mRcMember'");
    view = finder.findRequiredView(source, R.id.bt_sweep_code, "field 'mBtSweepCode' and method 'onClick'");
    target.mBtSweepCode = finder.castView(view, R.id.bt_sweep_code, "field 'mBtSweepCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'mSrlRefresh'");
    target.mSrlRefresh = finder.castView(view, R.id.srl_refresh, "field 'mSrlRefresh'");
    // tv_member_setting is looked up only to get a click listener; it has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_member_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mImgShowSlidingBar = null;
    target.mEtSearch = null;
    target.mIvDelect = null;
    target.mTvSearch = null;
    target.mRcMember = null;
    target.mBtSweepCode = null;
    target.mSrlRefresh = null;
  }
}
