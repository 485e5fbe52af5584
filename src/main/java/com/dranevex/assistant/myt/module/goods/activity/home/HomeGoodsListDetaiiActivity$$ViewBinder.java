/*
 * Ties the activity's layout to its fields and its single click handler. bind looks up each id in
 * the source, casts the view into the matching field on the target, and for the eleven clickable
 * views attaches a listener that forwards to target.onClick. unbind nulls the same nineteen fields
 * so the activity stops holding view references. bind needs the layout already present in source,
 * since every lookup is a required one.
 */
package com.dranevex.assistant.myt.module.goods.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class HomeGoodsListDetaiiActivity$$ViewBinder<T extends HomeGoodsListDetaiiActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * For each clickable view the steps run in a fixed order: look the view up once into the shared
   * local view, cast it into the field, then attach the listener to that same View object, so the
   * field and the listener always refer to one instance.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is only a description; findRequiredView uses it in the exception it
    // throws when the id is absent from the layout, naming both the field and the method that
    // needed it.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener ignores a click that follows right after one it has already
    // accepted, so a quick double tap on a button reaches target.onClick once. Every clickable
    // view shares that one method, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler need no local variable, so lookup and cast happen in one
    // expression that stores straight into the field.
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabType = finder.castView((View) finder.findRequiredView(source, R.id.tab_type, "field 'mTabType'"), R.id.tab_type, "field 'mTabType'");
    target.mEtSearch = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
    view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onClick'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_scan, "field 'mEtScan' and method 'onClick'");
    target.mEtScan = finder.castView(view, R.id.et_scan, "field 'mEtScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvList = finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'"), R.id.rv_list, "field 'mRvList'");
    target.mRefresh = finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'"), R.id.refresh, "field 'mRefresh'");
    target.mLlBottom = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
    target.mAllCheck = finder.castView((View) finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck'"), R.id.all_check, "field 'mAllCheck'");
    view = (View) finder.findRequiredView(source, R.id.btn_buhuo, "field 'mBtnBuhuo' and method 'onClick'");
    target.mBtnBuhuo = finder.castView(view, R.id.btn_buhuo, "field 'mBtnBuhuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_ruku, "field 'mBtnRuku' and method 'onClick'");
    target.mBtnRuku = finder.castView(view, R.id.btn_ruku, "field 'mBtnRuku'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_pandian, "field 'mBtnPandian' and method 'onClick'");
    target.mBtnPandian = finder.castView(view, R.id.btn_pandian, "field 'mBtnPandian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_baosun, "field 'mBtnBaosun' and method 'onClick'");
    target.mBtnBaosun = finder.castView(view, R.id.btn_baosun, "field 'mBtnBaosun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_tuihuo, "field 'mBtnTuihuo' and method 'onClick'");
    target.mBtnTuihuo = finder.castView(view, R.id.btn_tuihuo, "field 'mBtnTuihuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_dayin, "field 'mBtnDayin' and method 'onClick'");
    target.mBtnDayin = finder.castView(view, R.id.btn_dayin, "field 'mBtnDayin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is bound as well; bind runs top to bottom and stops at the first missing id,
    // leaving the remaining fields unset.
    target.mActivityHomeGoodsListDetaii = finder.castView((View) finder.findRequiredView(source, R.id.activity_home_goods_list_detaii, "field 'mActivityHomeGoodsListDetaii'"), R.id.activity_home_goods_list_detaii, "field 'mActivityHomeGoodsListDetaii'");
  }

  /**
   * Clears exactly the fields bind assigned but leaves the click listeners on the views; after
   * this call the target must not read any of these fields.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTabType = null;
    target.mEtSearch = null;
    target.mBtnSearch = null;
    target.mEtScan = null;
    target.mRvList = null;
    target.mRefresh = null;
    target.mLlBottom = null;
    target.mAllCheck = null;
    target.mBtnBuhuo = null;
    target.mBtnRuku = null;
    target.mBtnPandian = null;
    target.mBtnBaosun = null;
    target.mBtnTuihuo = null;
    target.mBtnDayin = null;
    target.mBtnDelete = null;
    target.mActivityHomeGoodsListDetaii = null;
  }
}
