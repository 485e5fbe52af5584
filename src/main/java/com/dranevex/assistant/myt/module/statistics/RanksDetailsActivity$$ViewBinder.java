/*
 * Connects RanksDetailsActivity's annotated view fields to the views of its inflated layout and
 * wires the back button. bind looks up each view by id, casts it to the field's type and stores it
 * on the target, so it must run before initData reads those fields. unbind clears the same nine
 * fields afterwards.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class RanksDetailsActivity$$ViewBinder<T extends RanksDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.img_goods_detail, "field 'mImgGoodsDetail'");
    target.mImgGoodsDetail = finder.castView(view, R.id.img_goods_detail, "field 'mImgGoodsDetail'");
    view = finder.findRequiredView(source, R.id.tv_bar, "field 'mTvBar'");
    target.mTvBar = finder.castView(view, R.id.tv_bar, "field 'mTvBar'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.tv_profits, "field 'mTvProfits'");
    target.mTvProfits = finder.castView(view, R.id.tv_profits, "field 'mTvProfits'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, R.id.tv_amount, "field 'mTvAmount'");
    view = finder.findRequiredView(source, R.id.amount_name, "field 'mAmountName'");
    target.mAmountName = finder.castView(view, R.id.amount_name, "field 'mAmountName'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops rapid repeat taps, so a burst of taps reaches onClick as a
    // single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field lets the views be released; any later use of these fields by the
    // activity would find null.
    target.mImgGoodsDetail = null;
    target.mTvBar = null;
    target.mTvTotal = null;
    target.mTvProfits = null;
    target.mTvAmount = null;
    target.mAmountName = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mTvTitle = null;
  }
}
