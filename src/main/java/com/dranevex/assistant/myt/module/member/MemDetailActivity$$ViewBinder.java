/*
 * Binds the member detail screen's views into the matching fields of the target activity and
 * routes clicks to its single onClick method. bind looks up each view in source by id, casts it
 * into a field, and gives six of them (iv_switch, bt_recharge, bt_expend, et_birthday, iv_back,
 * tv_right) a debouncing click listener. unbind clears all nineteen fields again. bind must run
 * before the activity reads any of these fields, and the fields are null again after unbind.
 */
package com.dranevex.assistant.myt.module.member;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class MemDetailActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.member.MemDetailActivity > implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener must be attached right after
    // its own lookup and before the next lookup reassigns the variable.
    View view;
    // findRequiredView fails when the id is absent from the layout, and its last argument names
    // the field in that error, so a missing id surfaces here rather than as a later null field.
    view = finder.findRequiredView(source, R.id.tv_serial, "field 'mTvSerial'");
    target.mTvSerial = finder.castView(view, R.id.tv_serial, "field 'mTvSerial'");
    view = finder.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
    target.mIvSwitch = finder.castView(view, R.id.iv_switch, "field 'mIvSwitch'");
    // The debouncing listener drops a second click that comes while the first one is still being
    // handled, so a quick double tap on the switch reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same onClick, which tells the views apart by their ids.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    view = finder.findRequiredView(source, R.id.bt_recharge, "field 'mBtRecharge' and method 'onClick'");
    target.mBtRecharge = finder.castView(view, R.id.bt_recharge, "field 'mBtRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_expend, "field 'mTvExpend'");
    target.mTvExpend = finder.castView(view, R.id.tv_expend, "field 'mTvExpend'");
    view = finder.findRequiredView(source, R.id.bt_expend, "field 'mBtExpend' and method 'onClick'");
    target.mBtExpend = finder.castView(view, R.id.bt_expend, "field 'mBtExpend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'mTvIntegral'");
    target.mTvIntegral = finder.castView(view, R.id.tv_integral, "field 'mTvIntegral'");
    view = finder.findRequiredView(source, R.id.tv_join_date, "field 'mTvJoinDate'");
    target.mTvJoinDate = finder.castView(view, R.id.tv_join_date, "field 'mTvJoinDate'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'mEtTel'");
    target.mEtTel = finder.castView(view, R.id.et_tel, "field 'mEtTel'");
    // et_birthday is an edit field but still gets a click listener, because the activity opens a
    // calendar from it instead of taking typed input.
    view = finder.findRequiredView(source, R.id.et_birthday, "field 'mEtBirthday' and method 'onClick'");
    target.mEtBirthday = finder.castView(view, R.id.et_birthday, "field 'mEtBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_emails, "field 'mEtEmails'");
    target.mEtEmails = finder.castView(view, R.id.et_emails, "field 'mEtEmails'");
    view = finder.findRequiredView(source, R.id.et_qq, "field 'mEtQq'");
    target.mEtQq = finder.castView(view, R.id.et_qq, "field 'mEtQq'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mEtRemark = finder.castView(view, R.id.et_remark, "field 'mEtRemark'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    // The spinner is bound like any other view; its selection listener is set by the activity
    // itself, not here.
    view = finder.findRequiredView(source, R.id.sn_member, "field 'mSnMember'");
    target.mSnMember = finder.castView(view, R.id.sn_member, "field 'mSnMember'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // tv_right both fills a field and forwards clicks, so the activity can set its text and
    // permission and also react to taps on it.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvSerial = null;
    target.mIvSwitch = null;
    target.mTvBalance = null;
    target.mBtRecharge = null;
    target.mTvExpend = null;
    target.mBtExpend = null;
    target.mTvIntegral = null;
    target.mTvJoinDate = null;
    target.mEtTel = null;
    target.mEtBirthday = null;
    target.mEtEmails = null;
    target.mEtQq = null;
    target.mEtAddress = null;
    target.mEtRemark = null;
    target.mEtName = null;
    target.mSnMember = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
  }
}
