/*
 * Binds the five views of HomeGoodsDestroyActivity from the source by id and casts each into the
 * matching activity field, so all of them are set once bind returns. The back button and the
 * right-hand text both send clicks to the activity's single onClick, which then switches on the
 * view id. unbind sets the same five fields back to null, so the activity must not use them after
 * unbinding.
 */
package com.dranevex.assistant.myt.module.goods.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class HomeGoodsDestroyActivity$$ViewBinder<T extends HomeGoodsDestroyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails during bind if the layout has no view with this id. The description
    // string names the field and method that need it, for that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Views bound without a listener are only looked up and cast.
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mCommonRv = finder.castView((View) finder.findRequiredView(source, R.id.common_rv, "field 'mCommonRv'"), R.id.common_rv, "field 'mCommonRv'");
    target.mSlRefre = finder.castView((View) finder.findRequiredView(source, R.id.sl_refre, "field 'mSlRefre'"), R.id.sl_refre, "field 'mSlRefre'");
  }

  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mCommonRv = null;
    target.mSlRefre = null;
  }
}
