/*
 * Binds the category-settings screen's views to HomeGoodsCategorySettingsActivity fields by id
 * through ButterKnife's Finder, and routes clicks on the back button and the right-hand text
 * button to target.onClick. Each required lookup throws an exception if the layout lacks that id,
 * and castView checks the field's type. unbind clears all six fields.
 */
package com.dranevex.assistant.myt.module.goods.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class HomeGoodsCategorySettingsActivity$$ViewBinder<T extends HomeGoodsCategorySettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // tv_right acts as the screen's save button, and the activity tells it apart from iv_back by
    // the clicked view's id.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    target.mRvCategory = finder.castView(finder.findRequiredView(source, R.id.rv_category, "field 'mRvCategory'"), R.id.rv_category, "field 'mRvCategory'");
    target.mVpSetting = finder.castView(finder.findRequiredView(source, R.id.vp_setting, "field 'mVpSetting'"), R.id.vp_setting, "field 'mVpSetting'");
    target.mTab = finder.castView(finder.findRequiredView(source, R.id.tab, "field 'mTab'"), R.id.tab, "field 'mTab'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here, so code must not touch these views after unbind.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRvCategory = null;
    target.mVpSetting = null;
    target.mTab = null;
  }
}
