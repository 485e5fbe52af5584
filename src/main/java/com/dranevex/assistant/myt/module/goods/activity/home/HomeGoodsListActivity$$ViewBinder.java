/*
 * Binds HomeGoodsListActivity's back button, title, all-goods text, category list and refresh
 * layout by id into the activity's fields. The back button and the all-goods text both send clicks
 * to the activity's onClick, which tells them apart by view id. unbind clears all five fields, so
 * none may be used after that.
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

public class HomeGoodsListActivity$$ViewBinder<T extends HomeGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails during bind if this id is missing from the layout. The description
    // string names the field and method that need it, for the error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // The all-goods text is both a field and a click target, so it is bound through the shared
    // view variable like the back button.
    view = finder.findRequiredView(source, R.id.all_goods, "field 'mAllGoods' and method 'onClick'");
    target.mAllGoods = finder.castView(view, R.id.all_goods, "field 'mAllGoods'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The list and the refresh layout are only looked up and cast, with no listener.
    target.mRvList = finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'"), R.id.rv_list, "field 'mRvList'");
    target.mSpRefresh = finder.castView((View) finder.findRequiredView(source, R.id.sp_refresh, "field 'mSpRefresh'"), R.id.sp_refresh, "field 'mSpRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mAllGoods = null;
    target.mRvList = null;
    target.mSpRefresh = null;
  }
}
