/*
 * Wires a LifeServicesActivity to its layout. bind finds and casts the list, the refresh layout,
 * the back button and the title into the activity's fields, and sends debounced back-button clicks
 * to the no-argument onClick(). unbind clears the same four fields.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class LifeServicesActivity$$ViewBinder<T extends LifeServicesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    target.mRcLife = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rc_life, "field 'mRcLife'"), R.id.rc_life, "field 'mRcLife'");
    target.mRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'"), R.id.refresh, "field 'mRefresh'");
    // This lookup feeds both the mIvBack field and the click listener, so the view is kept in a
    // local.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The target's onClick takes no view, because the back button is the only clickable view
        // bound here.
        target.onClick();
      }
    });
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
  }

  @Override
  public void unbind(T target) {


    target.mRcLife = null;
    target.mRefresh = null;
    target.mIvBack = null;
    target.mTvTitle = null;
  }
}
