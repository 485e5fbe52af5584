/*
 * Connects the layout of IapGoodsListActivity to its annotated fields. bind looks up each required
 * view by id, casts it to the field's type and stores it on the target. For five of the views it
 * also sends clicks to the target's single onClick method. unbind nulls the same ten fields. bind
 * must run after the layout is set and before any field is read.
 */
package com.dranevex.assistant.myt.module.iap;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.dranevex.assistant.myt.R;

public class IapGoodsListActivity$$ViewBinder<T extends IapGoodsListActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * The description string in each lookup goes into the exception ButterKnife throws if the id is
   * missing from the layout or the view has the wrong type, so binding fails at once instead of
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap runs onClick once; onClick then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_search, "field 'mEdSearch' and method 'onClick'");
    target.mEdSearch = finder.castView(view, R.id.ed_search, "field 'mEdSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_switch, "field 'mBtnSwitch' and method 'onClick'");
    target.mBtnSwitch = finder.castView(view, R.id.btn_switch, "field 'mBtnSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in one expression, without using the
    // shared view variable.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.mEvWarehouse = finder.castView(finder.findRequiredView(source, R.id.ev_warehouse, "field 'mEvWarehouse'"), R.id.ev_warehouse, "field 'mEvWarehouse'");
    target.mSwiRefresh = finder.castView(finder.findRequiredView(source, R.id.swi_refresh, "field 'mSwiRefresh'"), R.id.swi_refresh, "field 'mSwiRefresh'");
    view = finder.findRequiredView(source, R.id.img_scrollToTop, "field 'mImgScrollToTop' and method 'onClick'");
    target.mImgScrollToTop = finder.castView(view, R.id.img_scrollToTop, "field 'mImgScrollToTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_addToCard, "field 'mImgAddToCard' and method 'onClick'");
    target.mImgAddToCard = finder.castView(view, R.id.img_addToCard, "field 'mImgAddToCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFlParent = finder.castView(finder.findRequiredView(source, R.id.fl_parent, "field 'mFlParent'"), R.id.fl_parent, "field 'mFlParent'");
    target.rrHead = finder.castView(finder.findRequiredView(source, R.id.rr_head, "field 'rrHead'"), R.id.rr_head, "field 'rrHead'");
  }

  /**
   * Clears every field set in bind, including those whose views got listeners; the listeners
   * themselves stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mImgBack = null;
    target.mEdSearch = null;
    target.mBtnSwitch = null;
    target.tvTitle = null;
    target.mEvWarehouse = null;
    target.mSwiRefresh = null;
    target.mImgScrollToTop = null;
    target.mImgAddToCard = null;
    target.mFlParent = null;
    target.rrHead = null;
  }
}
