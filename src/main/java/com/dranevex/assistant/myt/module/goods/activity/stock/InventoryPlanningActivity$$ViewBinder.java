/*
 * Connects the inventory-plan screen's layout to its fields. bind looks up each required view by
 * id, casts it to the field's type and stores it on the target. For the back, right-title and
 * delete views it also installs a debouncing click listener that forwards to the target's onClick.
 * unbind nulls the same eight fields so the target no longer holds the views, and bind must run
 * before the target reads any of them.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class InventoryPlanningActivity$$ViewBinder<T extends InventoryPlanningActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a listener, so the listener
    // goes onto the exact view just cast.
    View view;
    // If the id is absent, findRequiredView fails with this description; castView reports a type
    // mismatch with the field text.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener swallows rapid repeat clicks, so a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single expression.
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCommonRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.common_rv, "field 'mCommonRv'"), R.id.common_rv, "field 'mCommonRv'");
    target.mSlRefre = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sl_refre, "field 'mSlRefre'"), R.id.sl_refre, "field 'mSlRefre'");
    target.mAllCheck = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck'"), R.id.all_check, "field 'mAllCheck'");
    view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set; the listeners stay attached to the views themselves.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mCommonRv = null;
    target.mSlRefre = null;
    target.mAllCheck = null;
    target.mBtnDelete = null;
    target.mLlBottom = null;
  }
}
