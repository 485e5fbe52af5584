/*
 * Wires a GoodsRankActivity to its layout. bind looks up each required view by id and casts it
 * into the matching activity field. It gives the time, search, back and title views a debounced
 * click listener that forwards to the activity's onClick(View). unbind clears the same ten fields,
 * so the activity keeps no view references after it. bind has to run after the layout is set and
 * before the activity reads any of these fields.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class GoodsRankActivity$$ViewBinder<T extends GoodsRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    target.mvLine1 = (View) finder.findRequiredView(source, R.id.v_line1, "field 'mvLine1'");
    target.mvLine2 = (View) finder.findRequiredView(source, R.id.v_line2, "field 'mvLine2'");
    target.mvLine3 = (View) finder.findRequiredView(source, R.id.v_line3, "field 'mvLine3'");
    // One lookup serves both the field and the click listener, so the view is kept in a local. The
    // description names both uses so the failure message for a missing id says what needed it.
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap on
    // the time view opens one calendar dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = (ImageView) finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Views that have no click binding are found and cast in a single expression, with no local
    // kept.
    target.mRgType = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_type, "field 'mRgType'"), R.id.rg_type, "field 'mRgType'");
    target.mRcData = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rc_data, "field 'mRcData'"), R.id.rc_data, "field 'mRcData'");
    target.mSwipeLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'"), R.id.swipeLayout, "field 'mSwipeLayout'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvRankType' and method 'onClick'");
    // The tv_title view is stored as mTvRankType; the activity shows the selected goods type in
    // it, and its click opens the type menu.
    target.mTvRankType = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvRankType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {


    // Only the fields are cleared; the listeners set in bind stay attached to their views.
    target.mvLine1 = null;
    target.mvLine2 = null;
    target.mvLine3 = null;
    target.mTvTime = null;
    target.mTvSearch = null;
    target.mRgType = null;
    target.mRcData = null;
    target.mSwipeLayout = null;
    target.mIvBack = null;
    target.mTvRankType = null;
  }
}
