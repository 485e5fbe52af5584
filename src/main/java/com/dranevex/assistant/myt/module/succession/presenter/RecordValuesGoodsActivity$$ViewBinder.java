/*
 * Connects RecordValuesGoodsActivity's annotated fields to views found by id in the source, and
 * routes clicks on back, start time, end time and search to the activity's onClick. bind must run
 * before the activity uses those fields. After unbind, all nine fields are null again, so any
 * later use throws a NullPointerException.
 */
package com.dranevex.assistant.myt.module.succession.presenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class RecordValuesGoodsActivity$$ViewBinder<T extends  RecordValuesGoodsActivity> implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the description string when the id is absent, so
    // every id listed here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in one step; a view of another type fails
    // the cast with an error naming the field.
    target.mTvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvBorder = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_border, "field 'mTvBorder'"), R.id.tv_border, "field 'mTvBorder'");
    view = finder.findRequiredView(source, R.id.tv_startTime, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = (TextView) finder.castView(view, R.id.tv_startTime, "field 'mTvStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = (TextView) finder.castView(view, R.id.tv_endTime, "field 'mTvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onClick'");
    target.mBtnSearch = (TextView) finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRcExpense = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rc_expense, "field 'mRcExpense'"), R.id.rc_expense, "field 'mRcExpense'");
    target.mWrlRefresh = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.wrl_refresh, "field 'mWrlRefresh'"), R.id.wrl_refresh, "field 'mWrlRefresh'");
    target.mTvBorderTwo = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_border_two, "field 'mTvBorderTwo'"), R.id.tv_border_two, "field 'mTvBorderTwo'");
  }

  /**
   * Clears only the field references; the listeners set in bind stay attached to the views.
   */
  public void unbind( T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvBorder = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mBtnSearch = null;
    target.mRcExpense = null;
    target.mWrlRefresh = null;
    target.mTvBorderTwo = null;
  }
}
