/*
 * ButterKnife binder for GoodsManagementFragment: bind finds the recycler list and the
 * swipe-refresh container in the source by id and casts them into the target's fields, and unbind
 * nulls both fields so the fragment drops its view references.
 */
package com.dranevex.assistant.myt.module.goods.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranevex.assistant.myt.R;

public class GoodsManagementFragment$$ViewBinder<T extends GoodsManagementFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.rv_item, "field 'mRvItem'");
    target.mRvItem = finder.castView(view, R.id.rv_item, "field 'mRvItem'");
    view = finder.findRequiredView(source, R.id.swi_refresh, "field 'mSwiRefresh'");
    target.mSwiRefresh = finder.castView(view, R.id.swi_refresh, "field 'mSwiRefresh'");
  }

  @Override public void unbind(T target) {
    target.mRvItem = null;
    target.mSwiRefresh = null;
  }
}
